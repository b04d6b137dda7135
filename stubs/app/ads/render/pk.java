// Stand-in for the mobile ads SDK's ad-loader builder task under its shrunk name: d(context, remote) gives the builder (jl) for the unit id.
package app.ads.render;

import android.content.Context;

public class pk {
    public final String adUnitId;

    public pk(qk factory, Context context, String adUnitId, rw adapterCreator, int unused) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new jl(adUnitId);
    }
}
