// Stand-in for the VPN SDK controller's context holder: the service context the controller starts activities with.
package holders;

import android.content.Context;

public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
