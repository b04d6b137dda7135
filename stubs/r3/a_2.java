// Stand-in for the VPN SDK's start counters (shrunk name a_2): u bytes moved and v milliseconds taken by a start.
package r3;

public class a_2 {
    public long u;
    public long v;
}
