// Stand-in for the VPN SDK's broadcast receiver of its own action (one per app package); a received broadcast is logged.
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.Logger2;

public class ActionReceiver extends BroadcastReceiver {
    public static final Logger2 LOG = new Logger2("ActionReceiver");

    public final Context context;

    public ActionReceiver(Context context) {
        this.context = context;
    }

    /** The action, scoped to the app's package. */
    public static String action(Context context) {
        return context.getPackageName() + ".vpnsdk.ACTION";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LOG.debug("Received " + intent.getAction());
    }
}
