/*
 * Delayed tasks for the traffic screen, chosen by kind code: 0 clears the activity's isWaiting
 * flag, and every other kind asks AdController to load an ad for the activity. Kinds 1, 2 and the
 * default run identical code.
 */
package app.listeners;

import us.zentetro.vpnmaster.vpnforpubg.activities.TrafficActivity;
import us.zentetro.vpnmaster.vpnforpubg.admanager.AdController;

public final class TrafficRunnable implements Runnable {
    public final TrafficActivity activity;
    public final int kind;

    public TrafficRunnable(TrafficActivity trafficActivity, int kind) {
        this.kind = kind;
        this.activity = trafficActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.activity.isWaiting = false;
                return;
            case 1:
                AdController.getInstance().load(this.activity);
                return;
            case 2:
                AdController.getInstance().load(this.activity);
                return;
            default:
                AdController.getInstance().load(this.activity);
                return;
        }
    }
}
