/*
 * Callback for AdManager.interstitialAd: c marks an interstitial as showing and empties the slot
 * so loadInterstitial can fetch again, while a and b release pendingCallback.
 */
package ads;

public class InterstitialCallback extends s4.j_2 {
    public final AdManager manager;

    public InterstitialCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override public void c() {
        AdPrefs.isInterstitialShowing = true;
        manager.interstitialAd = null;
    }
    @Override public void a() {
        AdPrefs.isInterstitialShowing = false;
        // onDismissed fires once, then the listener is dropped.
        if (manager.pendingCallback != null) {
            manager.pendingCallback.onDismissed();
            manager.pendingCallback = null;
        }
    }
    @Override public void b(s4.a_2 error) {
        if (manager.pendingCallback != null) {
            manager.pendingCallback.onDismissed();
            manager.pendingCallback = null;
        }
    }
}
