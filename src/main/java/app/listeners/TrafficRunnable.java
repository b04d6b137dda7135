package app.listeners;

import us.zentetro.vpnmaster.vpnforpubg.activities.TrafficActivity;
import us.zentetro.vpnmaster.vpnforpubg.admanager.AdController;

/**
 * kind 0 clears the waiting flag. Every other kind reloads an ad through AdController, so kinds 1,
 * 2 and the default behave alike.
 */
public final class TrafficRunnable implements Runnable {
    public final TrafficActivity activity;
    public final int kind;

    public TrafficRunnable(TrafficActivity trafficActivity, int i5) {
        this.kind = i5;
        this.activity = trafficActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TrafficActivity trafficActivity = this.activity;
                trafficActivity.isWaiting = false;
                return;
            case 1:
                TrafficActivity trafficActivity2 = this.activity;
                AdController.getInstance().load(trafficActivity2);
                return;
            case 2:
                TrafficActivity trafficActivity3 = this.activity;
                AdController.getInstance().load(trafficActivity3);
                return;
            default:
                TrafficActivity trafficActivity4 = this.activity;
                AdController.getInstance().load(trafficActivity4);
                return;
        }
    }
}
