/*
 * Keeps at most one app-open ad, guarded by isLoading and isAdAvailable, and shows it on whichever
 * activity was last started or resumed. The constructor registers the lifecycle callbacks before
 * starting the first load. A show clears the ad, and a new load starts once the show ends or
 * fails, so a later request finds a fresh one.
 */
package us.zentetro.vpnmaster.vpnforpubg.admanager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.AdPrefs;

/**
 * Keeps one app-open ad loaded and shows it on the activity in front. It loads on creation and again
 * after each show. It is made while the splash is already in front, so it starts from that activity
 * and then follows the activities through the application's lifecycle callbacks.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Told once when the ad step ends: the ad was closed, failed to show, or none could be shown.
     */
    public interface Listener {
        void cancel();
    }

    public final Application application;
    public AppOpenAd appOpenAd = null;
    /**
     * Set just before the request and cleared in both load callbacks; while it is set, loadAd
     * returns without asking again.
     */
    public boolean isLoading = false;
    /**
     * True from show callback c until a or b runs; a second showAdIfAvailable call in between is
     * turned away at once.
     */
    public boolean isShowingAd = false;
    /**
     * Starts as the activity passed to the constructor, then follows started and resumed
     * activities; it is null after the tracked one is destroyed.
     */
    public Activity currentActivity;

    public AppOpenManager(Application application, Activity currentActivity) {
        this.application = application;
        this.currentActivity = currentActivity;
        application.registerActivityLifecycleCallbacks(this);
        loadAd(true);
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * Same unit choice as ads.AdManager's loaders: "appOpenPriority" 0 picks "appOpenId0" and 1
     * "appOpenId1"; after a failed priority attempt "isAppOpenBackFill" retries once with the other.
     */
    public void loadAd(boolean usePriority) {
        // Allows one request at a time, and none while a loaded ad is still waiting to be shown.
        if (isLoading || isAdAvailable()) return;
        SharedPreferences prefs = application.getSharedPreferences("ad_data", Context.MODE_PRIVATE);
        int priority = prefs.getInt("appOpenPriority", 0);
        String primary = priority == 0 ? "appOpenId0" : "appOpenId1";
        // For example, priority 1 with usePriority false inverts to 0 and picks "appOpenId0".
        String adUnit = usePriority ? primary : (AdPrefs.invertPriority(priority) == 0 ? "appOpenId0" : "appOpenId1");
        adUnit = prefs.getString(adUnit, "");
        isLoading = true;
        AppOpenAd.load(application, adUnit, new s4.e_2(new s4.e_2.a_2()), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                isLoading = false;
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(s4.k_2 error) {
                isLoading = false;
                // isLoading was cleared first, or the retry would stop at the guard; the retry
                // passes usePriority false, which rules out a second retry.
                if (prefs.getBoolean("isAppOpenBackFill", false) && usePriority) {
                    loadAd(false);
                }
            }
        });
    }

    /**
     * Shows the loaded ad on the activity in front. With no ad, no activity, or an ad already
     * showing, the listener is told at once.
     */
    public void showAdIfAvailable(Listener listener) {
        if (isShowingAd || !isAdAvailable() || currentActivity == null) {
            listener.cancel();
            return;
        }
        // Held in a local variable because the callbacks set the field to null.
        AppOpenAd ad = appOpenAd;
        ad.setFullScreenContentCallback(new s4.j_2() {
            @Override
            public void c() {
                isShowingAd = true;
                // Clearing the field as soon as the ad appears makes isAdAvailable false, so
                // loadAd is not turned away when the show ends.
                appOpenAd = null;
            }

            @Override
            public void a() {
                isShowingAd = false;
                listener.cancel();
                loadAd(true);
            }

            @Override
            public void b(s4.a_2 error) {
                isShowingAd = false;
                // b clears the field too, so an ad that failed to show is never offered again and
                // the reload is not skipped.
                appOpenAd = null;
                listener.cancel();
                loadAd(true);
            }
        });
        ad.show(currentActivity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only destroying the tracked activity clears the reference; destroying any other activity
        // leaves it in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
