// Stand-in for the VPN SDK controller's session holder: the traffic counter, the running session and its connection.
package holders;

import app.vpn.ipc.ConnectionInfo;
import app.vpn.service.TrafficHolder;
import session.SessionController;

public class VpnHolder {
    public final TrafficHolder trafficHolder = new TrafficHolder();
    /** Null while no session runs. */
    public volatile SessionController session;
    public final Connection connection = new Connection();

    /** The connection of the running session. */
    public static class Connection {
        public volatile ConnectionInfo info;
    }
}
