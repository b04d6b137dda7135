package app.listeners;

import android.view.View;

import us.zentetro.vpnmaster.vpnforpubg.activities.ReportActivity;
import us.zentetro.vpnmaster.vpnforpubg.admanager.AdController;

/**
 * kind 0 goes back. Any other kind shows an ad, and ReportNavigationCallback opens
 * LocationActivity after it is dismissed.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final ReportActivity activity;
    public final int kind;

    public ReportClickListener(ReportActivity reportActivity, int i2) {
        this.kind = i2;
        this.activity = reportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ReportActivity reportActivity = this.activity;

                reportActivity.onBackPressed();
                return;
            default:
                ReportActivity reportActivity2 = this.activity;

                AdController.getInstance().show(reportActivity2, new ReportNavigationCallback(reportActivity2));
                return;
        }
    }
}
