/*
 * Deferred work posted for the main screen, chosen by kind code. Kind 0 hands control to the
 * activity's connect-timeout handler. Any other kind saves the current region code to preferences,
 * starts the timer service without extra time, and loads an ad whose dismissal opens the traffic
 * screen.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import us.zentetro.vpnmaster.vpnforpubg.activities.MainActivity;
import us.zentetro.vpnmaster.vpnforpubg.admanager.AdController;
import us.zentetro.vpnmaster.vpnforpubg.extras.TimerService;
import us.zentetro.vpnmaster.vpnforpubg.model.Region;

public final class MainRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public MainRunnable(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity.onConnectTimeout(this.activity);
                return;

            default:
                MainActivity mainActivity = this.activity;
                Region region = mainActivity.region;
                // A null region leaves the code null, and the check below then throws before
                // anything is saved or started.
                String regionCode = null;
                if (region != null) {
                    regionCode = region.getCode();
                }
                Intrinsics.checkNotNull(regionCode);
                // apply queues the write to disk without blocking the calling thread.
                mainActivity.getSharedPreferences("myvpnpref", Context.MODE_PRIVATE).edit().putString("region", regionCode).apply();
                Intent intent = new Intent(mainActivity, TimerService.class);
                // false starts the timer service without the extra-time allowance.
                intent.putExtra("hasExtraTime", false);
                mainActivity.startService(intent);
                AdController.getInstance().loadWithCallback(mainActivity, new TrafficNavigationCallback(mainActivity));
                return;
        }
    }
}
