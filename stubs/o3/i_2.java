// Stand-in for the VPN SDK's connection end tracking event (shrunk name o3.i_2): the traffic (w sent, x received), the duration (v, ms), the start fields, the network (t_3 name, n type), the partner (p) and the server fields, with the error and the connection details.
package o3;

public class i_2 {
    public long w;
    public long x;
    public long v;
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
    /** The error's name; null for a connection that ended without one. */
    public String error;
    public Object details;

    /** Records the error the connection ended with. */
    public void v(Exception exception) {
        this.error = exception == null ? null : exception.getClass().getSimpleName();
    }

    /** Records the connection details. */
    public void x(Object details) {
        this.details = details;
    }
}
