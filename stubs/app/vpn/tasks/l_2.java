// Stand-in for the VPN SDK's connection start tracking event (shrunk name l_2): what a start reports, field by field as the tracker fills it.
package app.vpn.tasks;

import android.os.Bundle;

public class l_2 {
    /** From the network checks: y how many ran, o how many failed, j their statuses as JSON. */
    public int y;
    public int o;
    public String j;
    /** How long the start took (ms), and the connections as JSON. */
    public long x;
    public String w;
    /** The start's counters: g bytes, d the start time. */
    public long g;
    public long d;
    /** The network name and type. */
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
    /** The error's name, or null for a start that did not fail. */
    public String error;
    public final Bundle extras = new Bundle();

    public void v(Exception error) {
        this.error = error == null ? null : error.getClass().getSimpleName();
    }

    public void x(Bundle extras) {
        if (extras != null) {
            this.extras.putAll(extras);
        }
    }
}
