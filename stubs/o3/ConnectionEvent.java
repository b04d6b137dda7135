// Stand-in for the VPN SDK's connection tracking event base: the fields a start event (app.vpn.tasks.l_2) and an end event (o3.i_2) share - the start's counters (g bytes, d start time), the network (t_3 name, n type), the partner (p) and server fields, and the error.
package o3;

public class ConnectionEvent {
    public long g;
    public long d;
    public String t_3;
    public int n;
    public String c;
    public String p;
    public String u;
    public String s;
    public String k;
    public String f_4;
    public String l;
    public String m;
    /** The error's name; null for a connection without one. */
    public String error;

    /** Records the error the connection started or ended with. */
    public void v(Exception exception) {
        this.error = exception == null ? null : exception.getClass().getSimpleName();
    }
}
