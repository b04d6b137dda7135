// Stand-in for the VPN SDK's connection start tracking event (shrunk name l_2): what a start reports, field by field as the tracker fills it (the fields it shares with the end event are in o3.ConnectionEvent).
package app.vpn.tasks;

import android.os.Bundle;

public class l_2 extends o3.ConnectionEvent {
    /** From the network checks: y how many ran, o how many failed, j their statuses as JSON. */
    public int y;
    public int o;
    public String j;
    /** How long the start took (ms), and the connections as JSON. */
    public long x;
    public String w;
    public final Bundle extras = new Bundle();

    public void x(Bundle extras) {
        if (extras != null) {
            this.extras.putAll(extras);
        }
    }
}
