/*
 * Session callback that turns a successful result into a SessionInfo and runs a ServerTask for it,
 * together with the traffic activity, on the UI thread.
 */
package app.listeners;

import session.SessionInfo;

import callbacks.SessionCallback;
import errors.VpnException;
import tasks.ServerTask;
import us.zentetro.vpnmaster.vpnforpubg.activities.TrafficActivity;

public final class SessionListener implements SessionCallback {
    public final TrafficActivity activity;

    public SessionListener(TrafficActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final Object result) {
        // The cast throws ClassCastException if the result is anything other than a SessionInfo.
        this.activity.runOnUiThread(new ServerTask((SessionInfo) result, this.activity));
    }

    @Override
    public void onError(final VpnException ex) {
        // Errors are ignored.
    }
}
