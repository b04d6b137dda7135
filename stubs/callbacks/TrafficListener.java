// Stand-in for the VPN SDK's traffic listener: the bytes sent and received so far.
package callbacks;

public interface TrafficListener {
    void onTrafficUpdate(long tx, long rx);
}
