// Stand-in for the VPN SDK's VPN config builder: the settings set on it, built into a fixed map.
package vpnconfig;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class VpnConfig {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public Map<String, Object> build() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }
}
