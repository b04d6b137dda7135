/*
 * Routes a view click to the back action of one of two screens: the constructor used sets a kind
 * tag and stores the screen, and onClick casts the stored target back by that tag before calling
 * its onBackPressed.
 */
package app.listeners;

import android.view.View;

import us.zentetro.vpnmaster.vpnforpubg.activities.LocationActivity;
import us.zentetro.vpnmaster.vpnforpubg.activities.RegionActivity;

public final class BackClickListener implements View.OnClickListener {
    /**
     * 0 means the target is a LocationActivity and 1 a RegionActivity; onClick treats any value
     * other than 0 as RegionActivity.
     */
    public final int kind;
    public final Object target;

    public BackClickListener(LocationActivity locationActivity) {
        this.kind = 0;
        this.target = locationActivity;
    }

    public BackClickListener(RegionActivity regionActivity) {
        this.kind = 1;
        this.target = regionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((LocationActivity) this.target).onBackPressed();
                return;
            default:
                ((RegionActivity) this.target).onBackPressed();
                return;
        }
    }
}
