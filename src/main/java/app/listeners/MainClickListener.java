/*
 * Dispatches clicks on the main screen by a kind code: rating in the store, closing, picking a
 * region, connecting, showing an ad before the location screen, or opening feedback. It shares the
 * activity's handler and runnable: the closing paths cancel the pending runnable before finish,
 * and connecting schedules it after a timeout read from AdManager. The runnable and
 * regionResultLauncher fields must be set on the activity before a click that reads them, or a
 * Kotlin uninitialized-property exception is thrown.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.config.AdManager;
import kotlin.jvm.internal.Intrinsics;
import us.zentetro.vpnmaster.vpnforpubg.activities.FeedbackActivity;
import us.zentetro.vpnmaster.vpnforpubg.activities.MainActivity;
import us.zentetro.vpnmaster.vpnforpubg.activities.RegionActivity;
import us.zentetro.vpnmaster.vpnforpubg.admanager.AdController;

public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Kind codes: 0 rate then close, 1 close, 2 region picker, 3 connect, 4 ad then location
     * screen, and any other value feedback.
     */
    public final int kind;

    public MainClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                String marketUrl = "market://details?id=" + mainActivity.getPackageName();
                // The market: scheme needs a store app; these flags open the listing in a separate
                // task that is kept out of the history.
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    mainActivity.startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + mainActivity.getPackageName())));
                }
                // The pending runnable is removed before finish so that it cannot fire against the
                // finished activity.
                Handler handler = mainActivity.handler;
                Runnable runnable = mainActivity.runnable;
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                    mainActivity.finish();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("runnable");
                    throw null;
                }

            case 1:
                Handler handler2 = this.activity.handler;
                Runnable runnable2 = this.activity.runnable;
                if (runnable2 != null) {
                    handler2.removeCallbacks(runnable2);
                    this.activity.finish();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("runnable");
                    throw null;
                }

            case 2:
                Intent intent = new Intent(this.activity, RegionActivity.class);
                // The picked region does not come back here; it arrives later through the callback
                // registered with this launcher.
                ActivityResultLauncher<Intent> launcher = this.activity.regionResultLauncher;
                if (launcher != null) {
                    launcher.launch(intent, null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("regionResultLauncher");
                    throw null;
                }

            case 3:
                this.activity.connect();
                // A timeout of 0 means nothing is scheduled. Otherwise seconds become
                // milliseconds, so 15 gives a 15000 ms delay, and the 1000L makes the product a
                // long, so large values do not overflow int.
                int timeout = AdManager.connectTimeOutInSeconds;
                if (timeout != 0) {
                    Handler handler3 = this.activity.handler;
                    Runnable runnable3 = this.activity.runnable;
                    if (runnable3 != null) {
                        handler3.postDelayed(runnable3, timeout * 1000L);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("runnable");
                        throw null;
                    }
                } else {
                    return;
                }
            case 4:
                // The location screen opens only when the ad flow calls
                // MainNavigationCallback.onDismissed.
                AdController.getInstance().show(this.activity, new MainNavigationCallback(this.activity));
                return;

            default:
                this.activity.startActivity(new Intent(this.activity, FeedbackActivity.class));
                return;
        }
    }
}
