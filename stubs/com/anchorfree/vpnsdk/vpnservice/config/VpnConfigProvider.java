// Stand-in for the VPN SDK's VPN config provider: the config a source uses when none was loaded.
package com.anchorfree.vpnsdk.vpnservice.config;

import config.ConfigValue;

public class VpnConfigProvider {
    /** With nothing loaded, a source's config is an empty one. */
    public static ConfigValue getDefault(Object source) {
        return new ConfigValue();
    }
}
