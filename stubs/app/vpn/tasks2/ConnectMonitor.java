// Stand-in for the VPN SDK's reconnect monitor: whether the tunnel is always kept on a reconnect, and the reconnect settings.
package app.vpn.tasks2;

public class ConnectMonitor {
    public final boolean alwaysKeep;
    public final Object settings;

    public ConnectMonitor(boolean alwaysKeep, Object settings) {
        this.alwaysKeep = alwaysKeep;
        this.settings = settings;
    }
}
