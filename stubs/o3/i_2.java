// Stand-in for the VPN SDK's connection end tracking event (shrunk name o3.i_2): the traffic (w sent, x received), the duration (v, ms) and the connection details; the fields it shares with the start event are in ConnectionEvent.
package o3;

public class i_2 extends ConnectionEvent {
    public long w;
    public long x;
    public long v;
    public Object details;

    /** Records the connection details. */
    public void x(Object details) {
        this.details = details;
    }
}
