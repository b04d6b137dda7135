/*
 * Callback for AdManager.rewardedInterstitialAd that reports through the showCallback it shares
 * with the interval interstitial; c frees the slot and reports onShown, while a clears the
 * listener.
 */
package ads;

import android.app.Activity;
import android.util.Log;

public class RewardedInterstitialCallback extends s4.j_2 {
    public final AdManager manager;
    public final Activity activity;

    public RewardedInterstitialCallback(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override public void c() {
        AdPrefs.isInterstitialShowing = true;
        LoaderDialog.getInstance();
        try {
            Log.w("msg", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        manager.rewardedInterstitialAd = null;
        if (manager.showCallback != null) manager.showCallback.onShown();
    }
    @Override public void a() {
        AdPrefs.isInterstitialShowing = false;
        manager.clearShowCallback();
    }
    @Override public void b(s4.a_2 error) {
        // b hands the current listener to showInterstitial, then requests a fresh rewarded
        // interstitial with priority.
        manager.showInterstitial(activity, manager.showCallback);
        manager.loadRewardedInterstitial(activity, true);
    }
}
