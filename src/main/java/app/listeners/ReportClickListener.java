/*
 * Handles the report screen's two buttons: kind 0 goes back, and any other kind shows an ad
 * through AdController, with ReportNavigationCallback opening the location screen after the ad is
 * dismissed.
 */
package app.listeners;

import android.view.View;

import us.zentetro.vpnmaster.vpnforpubg.activities.ReportActivity;
import us.zentetro.vpnmaster.vpnforpubg.admanager.AdController;

public final class ReportClickListener implements View.OnClickListener {
    public final ReportActivity activity;
    /**
     * 0 is the back button; any other value is the ad-then-location path.
     */
    public final int kind;

    public ReportClickListener(ReportActivity reportActivity, int kind) {
        this.kind = kind;
        this.activity = reportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                AdController.getInstance().show(this.activity, new ReportNavigationCallback(this.activity));
                return;
        }
    }
}
