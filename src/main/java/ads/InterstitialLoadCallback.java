/*
 * Callback that InterstitialManager attaches before passing the activity to a freshly loaded
 * interstitial; c hides the loader dialog and records the show, while a and b end with
 * dismissPendingCallback.
 */
package ads;

public class InterstitialLoadCallback extends s4.j_2 {
    public final InterstitialManager manager;

    public InterstitialLoadCallback(InterstitialManager manager) {
        this.manager = manager;
    }

    @Override public void c() {
        LoaderDialog.getInstance().hide();
        AdPrefs.isInterstitialShowing = true;
        manager.interstitialAd = null;
        AdPrefs.fillCounter = 0;
        AdPrefs.lastAdShownTime = System.currentTimeMillis();
        // The listener is kept after onShown so a can still dismiss it.
        if (manager.pendingCallback != null) manager.pendingCallback.onShown();
    }
    @Override public void a() {
        AdPrefs.isInterstitialShowing = false;
        manager.dismissPendingCallback();
    }
    @Override public void b(s4.a_2 error) {
        LoaderDialog.getInstance().hide();
        manager.dismissPendingCallback();
    }
}
