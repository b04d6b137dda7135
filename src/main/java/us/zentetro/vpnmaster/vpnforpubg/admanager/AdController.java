/*
 * Puts every ad kind behind one singleton that the screens and the splash call. Each entry point
 * first reads "isAdEnabled" from the "ad_data" preferences; when it is off, it ends the caller's
 * listener at once, or simply returns for loaders. Show methods store the listener on the shared
 * ads.AdManager before showing, so the ad's own callbacks can end it later, and they start a load
 * when nothing is ready. Banners are built here directly.
 */
package us.zentetro.vpnmaster.vpnforpubg.admanager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import ads.AdLifecycleListener;
import ads.AdManager;
import ads.AdPrefs;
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
    /**
     * Created lazily by getInstance and shared by all callers; the tests reset it to null after
     * each case.
     */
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
        // A load for the next show is requested after every show. The tests show that no load
        // starts while the wait after a close is running, for example 25 s when intAdInterval is
        // 30.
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
        // The tests show the loader dialog staying up until the ad loads or every attempt fails,
        // after which the listener ends with onDismissed.
        InterstitialManager.getInstance().loadInterstitial(activity, listener, true);
    }

    /**
     * Loads the rewarded video and the interval interstitial for the next show, when their slots
     * are empty.
     */
    public void load(Activity activity) {
        if (!adsEnabled(activity)) return;
        AdManager manager = AdManager.getInstance();
        // Passing true asks for the priority unit first; the other unit follows only when
        // back-fill is on.
        manager.loadRewardedVideo(activity, true);
        manager.loadIntervalInterstitial(activity, true);
    }

    /**
     * The splash's app-open ad; the listener proceeds once it is closed or cannot show.
     */
    public void showAppOpenAd(ProceedListener listener) {
        AppOpenManager appOpenManager = AppOpenHolder.instance;
        // The application is checked because no activity is passed in. With no manager yet, or
        // with ads off, the splash proceeds at once.
        if (appOpenManager == null || !adsEnabled(appOpenManager.application)) {
            listener.onProceed();
            return;
        }
        // onProceed fits the single cancel method of AppOpenManager.Listener, so the splash
        // proceeds whenever the ad step ends.
        appOpenManager.showAdIfAvailable(listener::onProceed);
    }

    /**
     * Shows the loaded back-press interstitial; BackPressInterstitialCallback tells the listener and
     * reloads backPressInterval seconds after it closes. With none ready the listener is dismissed at
     * once and one is loaded for the next call.
     */
    public void showBackPressAd(Activity activity, AdLifecycleListener listener) {
        if (!adsEnabled(activity)) {
            listener.onDismissed();
            return;
        }
        AdManager manager = AdManager.getInstance();
        // Stored before the null check, so both the empty branch's clear call and the ad's later
        // callback act on this listener. A second call made before the ad closes replaces it.
        manager.backFillCallback = listener;
        if (manager.backPressAd == null) {
            manager.clearBackFillCallback();
            manager.loadBackPressInterstitial(activity, true);
            return;
        }
        manager.backPressAd.d(activity);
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
        // EarnedRewardListener is handed the manager, so the reward reaches rewardCallback
        // separately from the show listener; the tests see shown, reward, dismissed in that order.
        manager.rewardedInterstitialAd.c(activity, new EarnedRewardListener(manager));
    }

    /**
     * Loads a native ad into the container (BannerCallback shows it); small for the small layout.
     */
    public void loadNativeAd(Activity activity, FrameLayout container, boolean small) {
        if (!adsEnabled(activity)) return;
        if (small) {
            AdManager.getInstance().loadSmallNativeAd(activity, container, true);
        } else {
            AdManager.getInstance().loadNativeAd(activity, container, true);
        }
    }

    /**
     * Loads a banner into the container, with the same unit choice as ads.AdManager's loaders:
     * "bannerPriority" picks "bannerId0" or "bannerId1", and after a failed priority attempt
     * "isBannerBackFill" retries once with the other.
     */
    public void loadBanner(Activity activity, FrameLayout container, boolean usePriority) {
        if (!adsEnabled(activity)) return;
        SharedPreferences prefs = activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE);
        // Priority defaults to 0. For example, a stored priority of 1 with usePriority true picks
        // "bannerId1"; the back-fill retry passes false, the priority inverts to 0, and
        // "bannerId0" is used.
        int priority = prefs.getInt("bannerPriority", 0);
        String key = (usePriority ? priority : AdPrefs.invertPriority(priority)) == 0 ? "bannerId0" : "bannerId1";
        AdView adView = new AdView(activity);
        adView.setAdUnitId(prefs.getString(key, ""));
        adView.setAdListener(new s4.b_2() {
            @Override
            public void c(s4.k_2 error) {
                // The retry passes usePriority false, which fails this check, so a single call
                // makes at most one retry.
                if (prefs.getBoolean("isBannerBackFill", false) && usePriority) {
                    loadBanner(activity, container, false);
                }
            }
        });
        // Cleared first so that a retry or a repeated call leaves a single AdView in the
        // container.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new s4.e_2(new s4.e_2.a_2()));
    }

    /**
     * The splash interstitial that SplashAdCallback preloaded; the listener proceeds once it is
     * closed or cannot show.
     */
    public void onInterstitialReady(Activity activity, ProceedListener listener) {
        AdManager manager = AdManager.getInstance();
        // Null when nothing has loaded by the time this runs; the splash then has nothing to wait
        // for.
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
                // onShown does nothing; the splash proceeds only when the ad ends.
                listener.onProceed();
            }
        };
        // pendingCallback is already in place when the show starts, so any callback from the show
        // finds the listener.
        interstitialAd.d(activity);
    }

    /**
     * The splash's delayed step once splashTime has passed: the app-open ad if one has loaded by
     * now, otherwise straight on.
     */
    @Override
    public void onAdEvent(ProceedListener event) {
        AppOpenManager appOpenManager = AppOpenHolder.instance;
        // Unlike showAppOpenAd, this also requires a loaded ad; the "isAdEnabled" check then
        // happens inside showAppOpenAd.
        if (appOpenManager != null && appOpenManager.isAdAvailable()) {
            showAppOpenAd(event);
        } else {
            event.onProceed();
        }
    }

    private static boolean adsEnabled(Context context) {
        // Ads count as on when the key is absent.
        return context.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getBoolean("isAdEnabled", true);
    }
}
