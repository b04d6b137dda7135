// Stand-in for the VPN SDK's notification helper of the VPN service (shrunk name h3.e_2): the context notifications are built in.
package h3;

import android.content.Context;

public class e_2 {
    public final Context a;

    public e_2(Context context) {
        this.a = context;
    }
}
