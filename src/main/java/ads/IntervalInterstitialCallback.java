/*
 * Callback for AdManager.interstitialBackAd: c records the show and frees the slot, a schedules
 * DispatchRunnable after the configured interval, and b releases the listener and reloads.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.vpn.tasks.DispatchRunnable;

public class IntervalInterstitialCallback extends s4.j_2 {
    public final AdManager manager;
    public final Activity activity;

    public IntervalInterstitialCallback(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }
    @Override public void a() {
        // Ad dismissed — post the delayed task after the interval
        AdPrefs.isInterstitialShowing = false;
        manager.clearShowCallback();
        Handler handler = new Handler(Looper.getMainLooper());
        int interval = activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getInt("intAdInterval", 5);
        // Delay is intAdInterval minus 5 seconds when that stays positive, else the full value: 30
        // gives 25 s, 5 gives 5 s, 3 gives 3 s; the stored default is 5.
        int delay = (interval - 5) > 0 ? interval - 5 : interval;
        AdPrefs.intervalActive = true; // blocks loadIntervalInterstitial until cleared
        handler.postDelayed(new DispatchRunnable(manager, activity), delay * 1000L);
    }

    @Override public void b(s4.a_2 error) {
        // Ad failed to show — load a new one
        manager.clearShowCallback();
        // Reload with usePriority true, so back-fill can still apply.
        manager.loadIntervalInterstitial(activity, true);
    }

    @Override public void c() {
        // Ad shown — cleanup
        AdPrefs.isInterstitialShowing = true;
        LoaderDialog.getInstance().hide();
        manager.interstitialBackAd = null;
        // Resets fillCounter and stamps lastAdShownTime, as InterstitialLoadCallback does.
        AdPrefs.fillCounter = 0;
        AdPrefs.lastAdShownTime = System.currentTimeMillis();
        if (manager.showCallback != null) manager.showCallback.onShown();
    }
}
