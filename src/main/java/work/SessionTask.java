/*
 * Wraps AdController.onInterstitialReady in a Runnable so the splash's interstitial step can be
 * posted with a delay. The controller, the activity and the proceed listener are fixed at
 * construction and passed on unchanged when it runs.
 */
package work;

import android.app.Activity;

import ads.ProceedListener;
import us.zentetro.vpnmaster.vpnforpubg.admanager.AdController;

/**
 * The splash's delayed interstitial step: once splashTime has passed, shows the preloaded
 * interstitial if it has loaded by now, and the splash proceeds when it is over (or straight away
 * without one).
 */
public final class SessionTask implements Runnable {
    public final AdController adController;
    public final Activity activity;
    public final ProceedListener finishCallback;

    public SessionTask(AdController adController, Activity activity, ProceedListener finishCallback) {
        this.adController = adController;
        this.activity = activity;
        this.finishCallback = finishCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.adController.onInterstitialReady(this.activity, this.finishCallback);
    }
}
