// Stand-in for the mobile ads SDK's rewarded-interstitial load listener under its shrunk name: hands the result to the app's load callback.
package app.ads.render;

public class j20 {
    public final i5.b_2 callback;
    public final p20 loader;

    public j20(i5.b_2 callback, p20 loader) {
        this.callback = callback;
        this.loader = loader;
    }

    public void onLoaded() {
        callback.b(new i5.a_2(loader.a.adUnitId));
    }

    public void onFailed() {
        callback.a(new s4.k_2(AdService.ERROR_INVALID_REQUEST, "No ad unit id"));
    }
}
