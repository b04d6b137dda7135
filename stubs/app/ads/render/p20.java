// Stand-in for the mobile ads SDK's rewarded-interstitial loader under its shrunk name: a is its service, b its context.
package app.ads.render;

import android.content.Context;

public class p20 {
    public final z10 a;
    public final Context b;

    public p20(Context context, String adUnitId) {
        this.a = new z10(adUnitId);
        this.b = context;
    }
}
