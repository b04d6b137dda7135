// Stand-in for the VPN SDK's VPN config value that a config manager applies.
package config;

public class ConfigValue {
}
