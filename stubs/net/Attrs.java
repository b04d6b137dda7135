// Stand-in for gRPC's Attributes: an immutable set of typed key/value pairs, equal when their pairs are equal.
package net;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Attrs {
    public static final Attrs EMPTY = new Attrs(Collections.<Key<?>, Object>emptyMap());

    private final Map<Key<?>, Object> data;

    private Attrs(Map<Key<?>, Object> data) {
        this.data = data;
    }

    /** A copy of these attributes with key set to value. */
    public <T> Attrs with(Key<T> key, T value) {
        Map<Key<?>, Object> copy = new HashMap<>(data);
        copy.put(key, value);
        return new Attrs(Collections.unmodifiableMap(copy));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Attrs && data.equals(((Attrs) other).data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    @Override
    public String toString() {
        return data.toString();
    }

    /** A key; two keys are the same only when they are the same object. */
    public static final class Key<T> {
        public final String debugString;

        public Key(String debugString) {
            this.debugString = debugString;
        }

        @Override
        public String toString() {
            return debugString;
        }
    }
}
