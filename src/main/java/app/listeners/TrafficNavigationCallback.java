/*
 * Follows an ad shown from the main screen: showing it is reported to AdManager, and dismissing it
 * launches the traffic screen through the activity's result launcher, passing whether the
 * connection was manual. Because the screen is launched for a result, the main screen can react
 * when it returns. trafficResultLauncher must be set before dismissal, or a Kotlin
 * uninitialized-property exception is thrown.
 */
package app.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import ads.AdLifecycleListener;
import app.config.AdManager;
import kotlin.jvm.internal.Intrinsics;
import us.zentetro.vpnmaster.vpnforpubg.activities.MainActivity;
import us.zentetro.vpnmaster.vpnforpubg.activities.TrafficActivity;

public final class TrafficNavigationCallback implements AdLifecycleListener {
    public final MainActivity activity;

    public TrafficNavigationCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // ads.AdLifecycleListener
    public void onShown() {
        AdManager.Companion.onAdShown(this.activity);
    }

    @Override // ads.AdLifecycleListener
    public void onDismissed() {
        Intent intent = new Intent(this.activity, TrafficActivity.class);
        // The flag is read when the ad is dismissed, so it carries the activity's value at that
        // moment.
        intent.putExtra("isManualConnect", this.activity.isManualConnect);
        ActivityResultLauncher<Intent> launcher = this.activity.trafficResultLauncher;
        if (launcher != null) {
            launcher.launch(intent, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("trafficResultLauncher");
            throw null;
        }
    }
}
