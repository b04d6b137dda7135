// Stand-in for the mobile ads SDK's NativeAdView: the view a native ad is shown in; v is its delegate (null when there is none).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import app.ads.render.br;

public class NativeAdView extends FrameLayout {
    public br v;

    public NativeAdView(Context context) {
        super(context);
    }
}
