// Stand-in for the VPN SDK service's traffic counter: the bytes sent and received in the current session.
package app.vpn.service;

import app.vpn.ipc.TrafficStats;

public class TrafficHolder {
    /** The same counts as received and sent, as the traffic callbacks receive them. */
    public volatile TrafficStats stats = new TrafficStats(0, 0);
    public volatile long received;
    public volatile long sent;

    public TrafficStats read() {
        return stats;
    }

    /** Starts counting from zero again. */
    public synchronized void reset() {
        stats = new TrafficStats(0, 0);
        received = 0;
        sent = 0;
    }
}
