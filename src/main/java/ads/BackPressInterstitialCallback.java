package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Show listener for the back-press ad. It keeps the activity so it can schedule the follow-up and
 * reload.
 */
public class BackPressInterstitialCallback extends s4.j_2 {
    public final AdManager manager;
    public final Activity activity;

    public BackPressInterstitialCallback(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override public void c() {
        // Ad shown successfully
        AdPrefs.isBackPressShowing = true;
        // Clearing the slot here, on show, lets loadBackPressInterstitial start again.
        manager.backPressAd = null; // clear reference so it can be reloaded later
        AdPrefs.lastBackPressTime = System.currentTimeMillis();
        if (manager.backFillCallback != null) manager.backFillCallback.onShown();
    }

    @Override public void a() {
        // Ad dismissed — post the delayed action after the back press interval
        AdPrefs.isBackPressShowing = false;
        manager.clearBackFillCallback();
        Handler handler = new Handler(Looper.getMainLooper());
        // The interval is stored in seconds with a default of 5, so 5 gives 5000 ms. The 1000L
        // multiplier does the math in long.
        handler.postDelayed(new DelayedAction(manager, activity, 1),
                activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getInt("backPressInterval", 5) * 1000L);
    }

    @Override public void b(s4.a_2 error) {
        // Ad failed to show — load a new one
        manager.clearBackFillCallback();
        manager.loadBackPressInterstitial(activity, true);
    }
}
