// Stand-in for the VPN SDK's config event listener, handed to a config manager with the value to apply.
package config;

public interface EventListener {
}
