/*
 * Handles the splash screen's ad-configuration request. A successful response is cached in
 * AdPrefs.adData and copied key by key into preferences, and the app-open manager is created once.
 * The splash then either hands a ready app-open or interstitial ad to the controller or schedules
 * a task after the configured splash time. Each path passes finishCallback on to the controller or
 * a posted task, and a failed request calls it directly.
 */
package ads;

import app.ads.render.AppOpenHolder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import tasks.ServerTask;
import work.SessionTask;
import us.zentetro.vpnmaster.vpnforpubg.admanager.AdController;
import us.zentetro.vpnmaster.vpnforpubg.admanager.AppOpenManager;
import us.zentetro.vpnmaster.vpnforpubg.model.AdData;

public class SplashAdCallback implements Callback<AdData> {
    public final AdController adController;
    public final Activity activity;
    public final Application application;
    public final Context context;
    public final ProceedListener finishCallback;

    public SplashAdCallback(AdController adController, Context context, Application application, Activity activity, ProceedListener finishCallback) {
        this.adController = adController;
        this.context = context;
        this.application = application;
        this.activity = activity;
        this.finishCallback = finishCallback;
    }

    @Override
    public void onResponse(Call<AdData> call, Response<AdData> response) {
        // Retrofit also calls onResponse for HTTP error statuses, where body() is null. The static
        // cache is then overwritten with null and nothing below is persisted, so previously stored
        // values or the read defaults apply.
        AdPrefs.adData = response.body();
        AdData adData = AdPrefs.adData;
        if (adData != null) {
            // Every setting is written under its own key, and the code further down reads
            // splashTime, splashAppOpen and isAdEnabled back from preferences rather than from
            // adData.
            AdPrefs.putInt(this.context, "splashTime", adData.getSplashTime());

            AdPrefs.putBoolean(this.context, "isAdEnabled", AdPrefs.adData.isAdEnabled());
            AdPrefs.putBoolean(this.context, "isOnDemand", AdPrefs.adData.isOnDemand());
            AdPrefs.putBoolean(this.context, "splashAppOpen", AdPrefs.adData.isSplashAppOpen());
            AdPrefs.putString(this.context, "intPref", AdPrefs.adData.getIntPref());

            AdPrefs.putInt(this.context, "btnClickInterval", AdPrefs.adData.getBtnClickInterval());
            AdPrefs.putInt(this.context, "intAdInterval", AdPrefs.adData.getIntAdInterval());
            AdPrefs.putBoolean(this.context, "isRewardEnabled", AdPrefs.adData.isRewardEnabled());
            AdPrefs.putInt(this.context, "backPressInterval", AdPrefs.adData.getBackPressInterval());

            AdPrefs.putInt(this.context, "appOpenPriority", AdPrefs.adData.getAppOpenPriority());
            AdPrefs.putBoolean(this.context, "isAppOpenBackFill", AdPrefs.adData.isAppOpenBackFill());
            AdPrefs.putInt(this.context, "bannerPriority", AdPrefs.adData.getBannerPriority());
            AdPrefs.putBoolean(this.context, "isBannerBackFill", AdPrefs.adData.isBannerBackFill());

            AdPrefs.putInt(this.context, "intPriority", AdPrefs.adData.getIntPriority());
            AdPrefs.putBoolean(this.context, "isIntBackFill", AdPrefs.adData.isIntBackFill());
            AdPrefs.putInt(this.context, "nativePriority", AdPrefs.adData.getNativePriority());

            AdPrefs.putBoolean(this.context, "isNativeBackFill", AdPrefs.adData.isNativeBackFill());
            AdPrefs.putInt(this.context, "rewardPriority", AdPrefs.adData.getRewardPriority());
            AdPrefs.putBoolean(this.context, "isRewardBackFill", AdPrefs.adData.isRewardBackFill());

            AdPrefs.putBoolean(this.context, "isBackPressEnabled", AdPrefs.adData.isBackPressEnabled());
            AdPrefs.putBoolean(this.context, "isBackPressMerge", AdPrefs.adData.isBackPressMerge());

            AdPrefs.putInt(this.context, "backPressPriority", AdPrefs.adData.getBackPressPriority());
            AdPrefs.putBoolean(this.context, "isBackPressFill", AdPrefs.adData.isBackPressFill());

            AdPrefs.putString(this.context, "qLink", AdPrefs.adData.getQLink());
            AdPrefs.putBoolean(this.context, "qEnabled", AdPrefs.adData.isQEnabled());

            // Networks map onto two key slots: index 0 fills the keys ending in 0, and every later
            // index writes the keys ending in 1. With three networks the third overwrites the
            // second, and an empty list leaves all id keys untouched.
            for (int i = 0; i < AdPrefs.adData.getAdNetworks().size(); i++) {
                AdData.AdNetwork network = AdPrefs.adData.getAdNetworks().get(i);
                if (i == 0) {
                    AdPrefs.putString(this.context, "appOpenId0", network.getAppOpenId());
                    AdPrefs.putString(this.context, "bannerId0", network.getBannerId());

                    AdPrefs.putString(this.context, "intId0", network.getIntId());
                    AdPrefs.putString(this.context, "nativeId0", network.getNativeId());
                    AdPrefs.putString(this.context, "SmallNativeId0", network.getSmallNativeId());
                    AdPrefs.putString(this.context, "rewardVideoId0", network.getRewardVideoId());
                    AdPrefs.putString(this.context, "rewardedIntAd0", network.getRewardedIntAd());

                } else {
                    AdPrefs.putString(this.context, "appOpenId1", network.getAppOpenId());
                    AdPrefs.putString(this.context, "bannerId1", network.getBannerId());

                    AdPrefs.putString(this.context, "intId1", network.getIntId());
                    AdPrefs.putString(this.context, "nativeId1", network.getNativeId());
                    AdPrefs.putString(this.context, "SmallNativeId1", network.getSmallNativeId());
                    AdPrefs.putString(this.context, "rewardVideoId1", network.getRewardVideoId());
                    AdPrefs.putString(this.context, "rewardedIntAd1", network.getRewardedIntAd());
                }
            }
        }
        // Set on every response, including one with no body, before the check further down reads
        // it.
        this.adController.adsLoaded = true;
        // Created only once while the static holder is empty, then reused by later responses and
        // by the availability check below.
        if (AppOpenHolder.instance == null) {
            AppOpenHolder.instance = new AppOpenManager(this.application, this.activity);
        }

        // When the splash does not use an app-open ad, an interstitial is preloaded here if ads
        // are enabled (the default is true), so the interstitial branch below may find it ready.
        if (!AdPrefs.getBooleanPref(this.context, "splashAppOpen", true)) {
            if (this.activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getBoolean("isAdEnabled", true)) {
                AdManager.getInstance().loadInterstitial(this.activity, true);
            }
        }
        AdController adLoader = this.adController;
        Activity activity = this.activity;
        ProceedListener finishCallback = this.finishCallback;
        if (adLoader.adsLoaded) {
            Handler handler;
            Runnable runnable;
            // Each branch tries its ad first and returns once the controller takes over; otherwise
            // the matching task is posted on the main looper.
            if (activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getBoolean("splashAppOpen", true)) {
                // An app-open ad that is already loaded goes to the controller immediately with
                // finishCallback; otherwise ServerTask runs after the splash delay.
                if (AppOpenHolder.instance.isAdAvailable()) {
                    adLoader.showAppOpenAd(finishCallback);
                    return;
                }
                handler = new Handler(Looper.getMainLooper());
                runnable = new ServerTask(adLoader, finishCallback);
            } else {
                // A preloaded interstitial is handed to the controller at once. If the load
                // started above has not finished yet, SessionTask takes over after the delay
                // instead.
                if (AdManager.getInstance().interstitialAd != null) {
                    adLoader.onInterstitialReady(activity, finishCallback);
                    return;
                }
                handler = new Handler(Looper.getMainLooper());
                runnable = new SessionTask(adLoader, activity, finishCallback);
            }
            // The delay in milliseconds comes from splashTime in the ad_data preferences, or 2500
            // when the key is absent, so by default the task runs 2.5 seconds after the response.
            handler.postDelayed(runnable, activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getInt("splashTime", 2500));
        }
    }

    @Override
    public void onFailure(Call<AdData> call, Throwable t) {
        // Nothing is cached or persisted on failure, so AdPrefs.adData keeps its earlier value and
        // preferences keep what an earlier response stored.
        Log.e("TAG", "onFailure: " + t.getMessage());
        // The user sees a toast, and the splash moves on without the ad step.
        Toast.makeText(this.context, "No Internet Connection!", Toast.LENGTH_SHORT).show();
        this.finishCallback.onProceed();
    }

}
