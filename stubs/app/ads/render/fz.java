// Stand-in for the mobile ads SDK's native-ad-loaded listener wrapper under its shrunk name.
package app.ads.render;

import adui.AdUnit;

public class fz {
    public final AdUnit.LoadListener listener;

    public fz(AdUnit.LoadListener listener) {
        this.listener = listener;
    }
}
