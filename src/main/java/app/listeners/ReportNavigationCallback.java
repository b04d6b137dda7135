/*
 * Reacts to an ad shown from the report screen: showing it is reported to AdManager, and
 * dismissing it starts the location screen. It follows the same steps as MainNavigationCallback
 * but uses a ReportActivity as the starting context.
 */
package app.listeners;

import android.content.Intent;

import ads.AdLifecycleListener;
import app.config.AdManager;
import us.zentetro.vpnmaster.vpnforpubg.activities.LocationActivity;
import us.zentetro.vpnmaster.vpnforpubg.activities.ReportActivity;

public final class ReportNavigationCallback implements AdLifecycleListener {
    public final ReportActivity activity;

    public ReportNavigationCallback(ReportActivity reportActivity) {
        this.activity = reportActivity;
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
