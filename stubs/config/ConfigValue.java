// Stand-in for the VPN SDK's VPN config value that a config manager applies: the domains the tunnel lets bypass it.
package config;

import java.util.ArrayList;
import java.util.List;

public class ConfigValue {
    public final List<String> bypass;

    public ConfigValue() {
        this(new ArrayList<>());
    }

    public ConfigValue(List<String> bypass) {
        this.bypass = bypass;
    }
}
