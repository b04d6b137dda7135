package ads;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;

import adui.AdUnit;

/**
 * Holds the manager, activity, container and an index for a banner load, and shows the loaded ad
 * in the container: large for index 1, small for 0.
 */
public final class BannerCallback implements AdUnit.LoadListener {
    public final int index;
    public final AdManager loader;
    public final Activity activity;
    public final FrameLayout container;
    public BannerCallback(AdManager loader,
                                         Activity activity,
                                         FrameLayout container,
                                         int index) {
        this.index = index;
        this.loader    = loader;
        this.activity  = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(AdUnit ad) {
        NativeAdView adView = new NativeAdView(activity);
        TextView headline = new TextView(activity);
        headline.setText(ad.headline);
        headline.setGravity(Gravity.CENTER);
        headline.setMinHeight(index == 1 ? 480 : 160);
        adView.addView(headline);
        container.removeAllViews();
        container.addView(adView);
    }
}
