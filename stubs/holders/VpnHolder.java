// Stand-in for the VPN SDK controller's session holder: the traffic counter, the session's connection tracker and its connection's traffic.
package holders;

import app.vpn.ipc.TrafficStats;
import app.vpn.service.TrafficHolder;
import app.vpn.tasks.f_2;

public class VpnHolder {
    public final TrafficHolder trafficHolder = new TrafficHolder();
    /** The tracker of the sessions' starts and ends; null until the controller has one. */
    public volatile f_2 session;
    public final Connection connection = new Connection();

    /** The connection of the running session: its traffic so far, for the end report. */
    public static class Connection {
        public volatile TrafficStats info = new TrafficStats(0, 0);
    }
}
