// Stand-in for the VPN SDK's record of a session's start (shrunk name k_2), kept for the tracking of its start and its end: when the start began (d, ms), how long it took (v, ms), the bytes moved by then (g), the start's extras (q), the partner (p) and the server fields (c country, u protocol, s server address, k carrier, f_4 SDK version, l location, m reason).
package o3;

public class k_2 {
    public long d;
    public long v;
    public long g;
    public Object q;
    public String p;
    public String c;
    public String u;
    public String s;
    public String k;
    public String f_4;
    public String l;
    public String m;
}
