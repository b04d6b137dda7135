// Stand-in for Guava's MoreObjects.toStringHelper: builds "ClassName{name=value, ...}".
package util;

public final class StringHelpers {
    public static Builder of(Object self) {
        return new Builder(self.getClass().getSimpleName());
    }

    public static final class Builder {
        private final StringBuilder text;
        private String separator = "";

        Builder(String className) {
            text = new StringBuilder(className).append('{');
        }

        public Builder add(String name, Object value) {
            text.append(separator).append(name).append('=').append(value);
            separator = ", ";
            return this;
        }

        @Override
        public String toString() {
            return new StringBuilder(text).append('}').toString();
        }
    }
}
