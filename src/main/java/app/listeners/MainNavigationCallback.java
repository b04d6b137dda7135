/*
 * Links an ad's lifecycle to navigation from the main screen: when the ad is shown, this is
 * reported to AdManager, and when the ad is dismissed, the location screen is started. Navigation
 * therefore waits until the ad has closed.
 */
package app.listeners;

import android.content.Intent;

import ads.AdLifecycleListener;
import app.config.AdManager;
import us.zentetro.vpnmaster.vpnforpubg.activities.LocationActivity;
import us.zentetro.vpnmaster.vpnforpubg.activities.MainActivity;

public final class MainNavigationCallback implements AdLifecycleListener {
    public final MainActivity activity;

    public MainNavigationCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // ads.AdLifecycleListener
    public void onShown() {
        AdManager.Companion.onAdShown(this.activity);
    }

    @Override // ads.AdLifecycleListener
    public void onDismissed() {
        Intent intent = new Intent(this.activity, LocationActivity.class);
        this.activity.startActivity(intent);
    }
}
