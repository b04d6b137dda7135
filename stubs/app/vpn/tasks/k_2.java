// Stand-in for the VPN SDK's connection attempt info (shrunk name k_2): the session and server fields a tracking event copies.
package app.vpn.tasks;

public class k_2 {
    /** The session id. */
    public String v;
    /** The server fields: c country, p partner, u protocol, s server address, k carrier, f_4 hydra version, l location, m reason. */
    public String c;
    public String p;
    public String u;
    public String s;
    public String k;
    public String f_4;
    public String l;
    public String m;
}
