// Stand-in for the VPN SDK's config manager: the source its default comes from, and the value last applied.
package config;

public class ConfigManager {
    public final Object source;
    /** Null until a value was applied. */
    public volatile ConfigValue value;

    public ConfigManager(Object source) {
        this.source = source;
    }

    public void apply(EventListener listener, ConfigValue value, boolean flag) {
        this.value = value;
    }
}
