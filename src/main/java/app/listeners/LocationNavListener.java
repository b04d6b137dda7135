/*
 * Ad listener that opens LocationActivity through the traffic activity's locationResultLauncher
 * once an ad closes, and only reports the ad to AdManager when it is shown.
 */
package app.listeners;

import android.content.Intent;

import ads.AdLifecycleListener;
import app.config.AdManager;
import us.zentetro.vpnmaster.vpnforpubg.activities.LocationActivity;
import us.zentetro.vpnmaster.vpnforpubg.activities.TrafficActivity;

public final class LocationNavListener implements AdLifecycleListener {
    public final TrafficActivity activity;

    public LocationNavListener(TrafficActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShown() {
        AdManager.Companion.onAdShown(this.activity);
    }

    @Override
    public void onDismissed() {
        // Navigation waits until the ad is dismissed rather than shown, so the user reaches the
        // location screen only after the ad is gone.
        final Intent intent = new Intent(this.activity, LocationActivity.class);
        this.activity.locationResultLauncher.launch(intent, null);
    }
}
