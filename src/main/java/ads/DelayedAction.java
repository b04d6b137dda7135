/*
 * Runs one of two ad steps on the manager when executed, with the step chosen by the mode fixed at
 * construction.
 */
package ads;

import android.app.Activity;

public final class DelayedAction implements Runnable {
    public final int          mode;
    public final AdManager manager;
    public final Activity     activity;
    public DelayedAction(AdManager manager, Activity activity, int mode) {
        this.mode     = mode;
        this.manager  = manager;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Mode 0 calls d on the back-press interstitial and clears the show callback if that
        // throws; every other mode reloads the back-press interstitial, passing true.
        switch(this.mode) {
            case 0:
                try {
                    this.manager.interstitialBackAd.d(this.activity);
                } catch (Exception e) {
                    this.manager.clearShowCallback();
                }
                break;
            default:
                this.manager.loadBackPressInterstitial(this.activity, true);
        }
    }


}
