// Stand-in for the VPN SDK controller's session holder: the traffic counter, the running session and its connection's traffic.
package holders;

import app.vpn.ipc.TrafficStats;
import app.vpn.service.TrafficHolder;
import app.vpn.tasks.f_2;

public class VpnHolder {
    public final TrafficHolder trafficHolder = new TrafficHolder();
    /** Null while no session runs. */
    public volatile f_2 session;
    public final Connection connection = new Connection();

    /** The connection of the running session: its traffic when it ended, for the end report. */
    public static class Connection {
        public volatile TrafficStats info;
    }
}
