package us.zentetro.vpnmaster.vpnforpubg.admanager;

import android.app.Activity;
import android.content.Context;

import ads.AdLifecycleListener;
import ads.AdManager;
import ads.InterstitialManager;
import ads.ProceedListener;
import app.ads.render.AppOpenHolder;
import rewards.EarnedRewardListener;

/**
 * The ad facade the screens and the splash call (also spelled AdLoader and SplashAdHelper). Every
 * show ends with the listener's onDismissed, or the splash listener's onProceed, also when no ad is
 * shown, since the callers move on there. With "isAdEnabled" off no ad is shown.
 */
public class AdController implements AdCallbacks {
    public static AdController instance;
    /**
     * Set once the splash's ad configuration has arrived.
     */
    public boolean adsLoaded = false;

    public static AdController getInstance() {
        if (instance == null) {
            instance = new AdController();
        }
        return instance;
    }

    /**
     * Shows the preloaded interval interstitial. With none ready the listener is dismissed at once
     * and one is loaded for the next call.
     */
    public void show(Activity activity, AdLifecycleListener listener) {
        if (!adsEnabled(activity)) {
            listener.onDismissed();
            return;
        }
        AdManager manager = AdManager.getInstance();
        manager.showInterstitial(activity, listener);
        manager.loadIntervalInterstitial(activity, true);
    }

    /**
     * Loads an interstitial and shows it as soon as it loads, with the loader dialog up meanwhile.
     */
    public void loadWithCallback(Activity activity, AdLifecycleListener listener) {
        if (!adsEnabled(activity)) {
            listener.onDismissed();
            return;
        }
        InterstitialManager.getInstance().loadInterstitial(activity, listener, true);
    }

    /**
     * Loads the rewarded video and the interval interstitial for the next show, when their slots
     * are empty.
     */
    public void load(Activity activity) {
        if (!adsEnabled(activity)) return;
        AdManager manager = AdManager.getInstance();
        manager.loadRewardedVideo(activity, true);
        manager.loadIntervalInterstitial(activity, true);
    }

    /**
     * The splash's app-open ad; the listener proceeds once it is closed or cannot show.
     */
    public void showAppOpenAd(ProceedListener listener) {
        AppOpenManager appOpenManager = AppOpenHolder.instance;
        if (appOpenManager == null || !adsEnabled(appOpenManager.application)) {
            listener.onProceed();
            return;
        }
        appOpenManager.showAdIfAvailable(listener::onProceed);
    }

    /**
     * Shows the loaded rewarded interstitial; RewardedInterstitialCallback tells the listener, and
     * the reward goes to AdManager.rewardCallback once earned. With none ready the listener is
     * dismissed at once and one is loaded for the next call.
     */
    public void showRewardedInterstitial(Activity activity, AdLifecycleListener listener) {
        if (!adsEnabled(activity)) {
            listener.onDismissed();
            return;
        }
        AdManager manager = AdManager.getInstance();
        manager.showCallback = listener;
        if (manager.rewardedInterstitialAd == null) {
            manager.clearShowCallback();
            manager.loadRewardedInterstitial(activity, true);
            return;
        }
        manager.rewardedInterstitialAd.c(activity, new EarnedRewardListener(manager));
    }

    /**
     * The splash interstitial that SplashAdCallback preloaded; the listener proceeds once it is
     * closed or cannot show.
     */
    public void onInterstitialReady(Activity activity, ProceedListener listener) {
        AdManager manager = AdManager.getInstance();
        b5.a_2 interstitialAd = manager.interstitialAd;
        if (interstitialAd == null) {
            listener.onProceed();
            return;
        }
        // InterstitialCallback ends pendingCallback with onDismissed on close and on a failed show.
        manager.pendingCallback = new AdLifecycleListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismissed() {
                listener.onProceed();
            }
        };
        interstitialAd.d(activity);
    }

    /**
     * The splash's delayed step once splashTime has passed: the app-open ad if one has loaded by
     * now, otherwise straight on.
     */
    @Override
    public void onAdEvent(ProceedListener event) {
        AppOpenManager appOpenManager = AppOpenHolder.instance;
        if (appOpenManager != null && appOpenManager.isAdAvailable()) {
            showAppOpenAd(event);
        } else {
            event.onProceed();
        }
    }

    private static boolean adsEnabled(Context context) {
        return context.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getBoolean("isAdEnabled", true);
    }
}
