package ads;

import android.app.Activity;

import java.util.Objects;

/**
 * A Runnable for a back-press interstitial step: mode 0 shows the loaded ad, and any other mode
 * starts loading one.
 */
public final class DelayedAction implements Runnable {
    public final int          mode;
    public final AdManager manager;
    public final Activity     activity;
    public DelayedAction(AdManager m, Activity a, int mode) {
        this.mode     = mode;
        this.manager  = m;
        this.activity = a;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0:
                AdManager m = this.manager;
                Activity act = this.activity;
                Objects.requireNonNull(m);

                // If show throws, the exception is not passed on; the manager's pending show
                // callback is cleared instead.
                try {
                    m.interstitialBackAd.d(act);
                } catch (Exception e) {

                    m.clearShowCallback();
                }
                break;
            default:
                this.manager.loadBackPressInterstitial(this.activity, true);
        }
    }


}
