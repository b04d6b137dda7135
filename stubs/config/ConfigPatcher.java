// Stand-in for the VPN SDK's config patcher: a class the app names (by class spec) that patches each VPN config update.
package config;

public interface ConfigPatcher {
    void patch(ConfigValue config);
}
