// Stand-in for the VPN SDK's transport connection status: the connections a transport has open.
package app.vpn.ipc;

import java.util.Collections;
import java.util.List;

public class ConfigStore {
    public final List<ConnectionInfo> connections;

    public ConfigStore(List<ConnectionInfo> connections) {
        this.connections = connections;
    }

    /** The status of a transport with no connection. */
    public static ConfigStore empty() {
        return new ConfigStore(Collections.<ConnectionInfo>emptyList());
    }
}
