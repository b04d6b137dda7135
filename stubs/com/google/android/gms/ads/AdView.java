// Stand-in for the mobile ads SDK's banner AdView: setAdUnitId and setAdListener set what they name, loadAd loads through the ad service stand-in and shows a plain placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.render.AdService;

public class AdView extends FrameLayout {
    public String adUnitId;
    private s4.b_2 adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(s4.b_2 adListener) {
        this.adListener = adListener;
    }

    public void loadAd(s4.e_2 request) {
        // Ignores the request and shows a local "Banner ad" text in place of an ad, where the real
        // AdView fetches one.
        AdService.load(adUnitId,
                () -> {
                    TextView text = new TextView(getContext());
                    text.setText("Banner ad");
                    text.setGravity(Gravity.CENTER);
                    removeAllViews();
                    addView(text);
                },
                () -> {
                    if (adListener != null) {
                        adListener.c(new s4.k_2(AdService.ERROR_INVALID_REQUEST, "No ad unit id"));
                    }
                });
    }
}
