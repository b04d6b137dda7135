/*
 * Runs when the disconnect dialog's confirm button is pressed and tells the traffic screen to
 * disconnect; the AlertDialog closes itself after a button press.
 */
package app.listeners;

import android.content.DialogInterface;

import us.zentetro.vpnmaster.vpnforpubg.activities.TrafficActivity;

public final class TrafficDisconnectListener implements DialogInterface.OnClickListener {
    public final TrafficActivity activity;

    public TrafficDisconnectListener(TrafficActivity trafficActivity) {
        this.activity = trafficActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.disconnect();
    }
}
