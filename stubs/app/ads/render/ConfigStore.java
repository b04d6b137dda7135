/*
 * Every flag read returns that flag's default.
 */
package app.ads.render;

/**
 * Stand-in for the mobile ads SDK's config store: every flag reads its default.
 */
public final class ConfigStore {
    public static final ConfigStore instance = new ConfigStore();

    public final Flags flags = new Flags();

    public static final class Flags {
        public <T> T get(Flag<T> flag) {
            return flag.defaultValue;
        }
    }
}
