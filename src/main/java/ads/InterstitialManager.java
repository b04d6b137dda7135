/*
 * Loads an interstitial or a rewarded video on demand and uses it immediately, instead of keeping
 * it for later like AdManager. Each call stores the caller's listener, shows LoaderDialog, and
 * picks the ad unit id with the same priority and back-fill preferences as AdManager. On success
 * it attaches a callback class and passes the activity to the ad. Failure paths call a dismiss
 * method, which fires onDismissed once and clears the listener.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import rewards.EarnedRewardListener;

public class InterstitialManager {
    public static volatile InterstitialManager instance;

    public b5.a_2 interstitialAd = null;
    public h5.b_2 rewardedAd = null;

    public AdLifecycleListener pendingCallback;
    public RewardLifecycleListener rewardCallback;

    public static InterstitialManager getInstance() {
        if (instance == null) {
            instance = new InterstitialManager();
        }
        return instance;
    }
    /**
     * Replaces any earlier pendingCallback without notifying it.
     */
    public void loadInterstitial(Activity activity, AdLifecycleListener callback, boolean usePriority) {
        pendingCallback = callback;
        LoaderDialog.getInstance().show(activity);
        int priority = activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getInt("intPriority", 0);
        String primary = priority == 0 ? "intId0" : "intId1";
        // Priority 0 gives intId0 on the first try and intId1 on the back-fill; other values give
        // the reverse.
        String adUnit = usePriority ? primary : (AdPrefs.invertPriority(priority) == 0 ? "intId0" : "intId1");
        adUnit = activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getString(adUnit, "");
        s4.e_2 adRequest = new s4.e_2(new s4.e_2.a_2());
        b5.a_2.a(activity, adUnit, adRequest, new b5.b_2() {
            @Override public void a(s4.k_2 error) {
                // The retry reuses the same callback and passes false, so a second failure hides
                // the dialog and dismisses.
                if (AdPrefs.getBooleanPref(activity, "isIntBackFill", false) && usePriority) {
                    loadInterstitial(activity, callback, false);
                } else {
                    LoaderDialog.getInstance().hide();
                    dismissPendingCallback();
                }
            }
            @Override public void b(Object ad) {
                interstitialAd = (b5.a_2) ad;
                // Attaching first means the callback is registered by the time d(activity) runs;
                // if d throws, the listener is dismissed instead.
                interstitialAd.b(new InterstitialLoadCallback(InterstitialManager.this));
                if (interstitialAd == null || activity == null) {
                    dismissPendingCallback();
                } else {
                    try {
                        interstitialAd.d(activity);
                    } catch (Exception e) {
                        dismissPendingCallback();
                    }
                }
            }
        });
    }
    /**
     * Rewarded counterpart using rewardPriority, rewardVideoId0/1 and isRewardBackFill; success
     * goes to rewardedAd and on to c(activity, EarnedRewardListener).
     */
    public void loadRewardedVideo(Activity activity, RewardLifecycleListener callback, boolean usePriority) {
        rewardCallback = callback;
        LoaderDialog.getInstance().show(activity);
        int priority = activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getInt("rewardPriority", 0);
        String primary = priority == 0 ? "rewardVideoId0" : "rewardVideoId1";
        String adUnit = usePriority ? primary : (AdPrefs.invertPriority(priority) == 0 ? "rewardVideoId0" : "rewardVideoId1");
        adUnit = activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getString(adUnit, "");
        s4.e_2 adRequest = new s4.e_2(new s4.e_2.a_2());
        h5.b_2.a(activity, adUnit, adRequest, new h5.c_2() {
            @Override
            public void a(s4.k_2 error) {
                rewardedAd = null;
                if (AdPrefs.getBooleanPref(activity, "isRewardBackFill", false) && usePriority) {
                    loadRewardedVideo(activity, callback,false);
                } else {
                    LoaderDialog.getInstance().hide();
                    dismissRewardCallback();
                }
            }

            @Override
            public void b(Object ad) {
                rewardedAd = (h5.b_2) ad;
                // Unlike the interstitial path, the dialog is hidden here on load, before
                // c(activity, ...) is called, and not by RewardLoadCallback.
                LoaderDialog.getInstance().hide();
                rewardedAd.b(new RewardLoadCallback(InterstitialManager.this));
                if (rewardedAd == null || activity == null) {
                    dismissRewardCallback();
                } else {
                    try {
                        rewardedAd.c(activity, new EarnedRewardListener(InterstitialManager.this));
                    } catch (Exception e) {
                        dismissRewardCallback();
                    }
                }
            }
        });
    }
    /**
     * Both dismiss methods notify at most once, because the field is nulled right after
     * onDismissed.
     */
    public final void dismissPendingCallback() {
        if (pendingCallback != null) {
            pendingCallback.onDismissed();
            pendingCallback = null;
        }
    }
    public final void dismissRewardCallback() {
        if (rewardCallback != null) {
            rewardCallback.onDismissed();
            rewardCallback = null;
        }
    }
}
