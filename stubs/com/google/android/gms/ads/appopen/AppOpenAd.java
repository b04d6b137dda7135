// Stand-in for the mobile ads SDK's AppOpenAd: load(...) loads through the ad service stand-in, setFullScreenContentCallback sets the show callback, show(activity) shows the placeholder.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import app.ads.render.AdService;

public class AppOpenAd {
    public final String adUnitId;
    private s4.j_2 callback;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, s4.e_2 request, AppOpenAdLoadCallback loadCallback) {
        AdService.load(adUnitId,
                () -> loadCallback.onAdLoaded(new AppOpenAd(adUnitId)),
                () -> loadCallback.onAdFailedToLoad(new s4.k_2(AdService.ERROR_INVALID_REQUEST, "No ad unit id")));
    }

    public void setFullScreenContentCallback(s4.j_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        s4.j_2 shown = callback != null ? callback : new s4.j_2() {};
        AdService.show(activity, "App open ad", shown::c, null, shown::a,
                () -> shown.b(new s4.a_2(0, "The ad can't be shown on this activity")));
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(s4.k_2 error) {
        }
    }
}
