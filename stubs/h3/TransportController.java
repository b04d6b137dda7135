// Stand-in for the VPN SDK's transport controller: starts a session's transport. The tunnel is a device-level part, so the start completes at once unless the token was already cancelled.
package h3;

import android.content.Context;
import android.os.Bundle;

import connection.ConnectListener;
import errors.VpnException;
import logging.Logger2;
import tasks.CancellationSignal;
import tasks.Task;

public class TransportController {
    public final Logger2 logger = new Logger2("TransportController");
    /** Set once a start was cancelled. */
    public volatile boolean cancelled;

    /** Cancels the start in progress. */
    public void cancel() {
        cancelled = true;
        logger.debug("start cancelled");
    }

    public Task startTransport(Context context, String location, String reason, Object details, ConnectListener listener,
                               Bundle extras, boolean fromReconnect, CancellationSignal token) {
        cancelled = false;
        if (token != null && token.isCancellationRequested()) {
            return Task.forError(VpnException.vpnConnectCanceled());
        }
        logger.debug("startTransport location: " + location + " reason: " + reason);
        return Task.forResult(null);
    }
}
