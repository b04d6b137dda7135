// Stand-in for the VPN SDK's finished connection call (shrunk name o3.k_2): its start time (d, ms), the time spent before connecting (v, ms), the bytes moved while starting (g), the connection details (q) and the server fields a tracking event copies (c, u, s, k, f_4, l, m).
package o3;

public class k_2 {
    public long d;
    public long v;
    public long g;
    public Object q;
    public String c;
    public String u;
    public String s;
    public String k;
    public String f_4;
    public String l;
    public String m;
}
