// Stand-in for the mobile ads SDK's AppOpenAd: load(...) loads through the ad service stand-in, setFullScreenContentCallback sets the show callback, show(activity) shows the placeholder.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import app.ads.render.AdService;
import app.ads.render.FullScreenAd;

public class AppOpenAd extends FullScreenAd {
    private AppOpenAd(String adUnitId) {
        super(adUnitId);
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
        show(activity, "App open ad", null);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(s4.k_2 error) {
        }
    }
}
