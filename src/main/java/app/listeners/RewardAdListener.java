/*
 * Handles the outcomes of a rewarded ad shown from the traffic screen. When the ad is shown, it
 * logs an ad_impression analytics event. When the ad closes with a reward, it logs a complete
 * event, credits extra time through AdManager's holder and starts TimerService with hasExtraTime
 * set. Each outcome other than showing then schedules a TrafficRunnable with its own integer code
 * on the main looper after five seconds.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import ads.RewardLifecycleListener;
import app.config.AdManager;
import us.zentetro.vpnmaster.vpnforpubg.activities.TrafficActivity;
import us.zentetro.vpnmaster.vpnforpubg.extras.TimerService;

public final class RewardAdListener implements RewardLifecycleListener {
    public final TrafficActivity activity;

    public RewardAdListener(TrafficActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShown() {
        final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.activity);
        final Bundle bundle = new Bundle();
        bundle.putString("ad_platform", "AdMob");
        bundle.putString("ad_format", "RewardVideo");
        analytics.logEvent("ad_impression", bundle);
    }

    @Override
    public void onClosedWithReward() {
        final AdManager.AdManagerHolder holder = AdManager.holder;
        final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.activity);
        final Bundle bundle = new Bundle();
        bundle.putString("ad_platform", "AdMob");
        bundle.putString("ad_format", "RewardVideo");
        analytics.logEvent("complete", bundle);
        // The factor of 60 scales the configured minutes, so an extraTimeInMinutes of 30 passes 1800 to
        // addExtraTime.
        holder.addExtraTime(this.activity, AdManager.extraTimeInMinutes * 60);
        final Intent intent = new Intent(this.activity, TimerService.class);
        intent.putExtra("hasExtraTime", true);
        this.activity.startService(intent);
        // Posting through a main-looper Handler runs the runnable on the UI thread whatever thread
        // delivered this callback; code 1 marks the rewarded path.
        new Handler(Looper.getMainLooper()).postDelayed(new TrafficRunnable(this.activity, 1), 5000L);
    }

    @Override
    public void onFailed() {
        // A failure shows nothing and logs nothing, and only schedules the delayed runnable with
        // code 2.
        new Handler(Looper.getMainLooper()).postDelayed(new TrafficRunnable(this.activity, 2), 5000L);
    }

    @Override
    public void onDismissed() {
        // The toast is shown at once, while the runnable with code 3 follows five seconds later.
        Toast.makeText(this.activity, "No ads available.", Toast.LENGTH_SHORT).show();
        new Handler(Looper.getMainLooper()).postDelayed(new TrafficRunnable(this.activity, 3), 5000L);
    }
}
