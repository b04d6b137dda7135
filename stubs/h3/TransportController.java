// Stand-in for the VPN SDK's transport controller: starts a session's transport with the credentials the start loaded. It subscribes the controller to its transport, then runs the SDK's prepare-and-connect step (VpnPermissionStep past the permission), whose connect waits for the transport's answer or the timeout.
package h3;

import android.content.Context;
import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.VpnController;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import app.vpn.data.ConnectRequest;
import app.vpn.ipc.VpnPermissionStep;
import app.vpn.tasks2.SdkTask;
import connection.ConnectListener;
import errors.VpnException;
import logging.Logger2;
import tasks.CancellationSignal;
import tasks.Continuation;
import tasks.Task;
import w3.VpnCredentials;

public class TransportController {
    /** How long a connect may take before it fails, unless the start's extras say otherwise. */
    public static final int CONNECT_TIMEOUT_MS = 30000;

    public final Logger2 logger = new Logger2("TransportController");
    public final VpnController controller;
    /** Set once a start was cancelled. */
    public volatile boolean cancelled;

    public TransportController(VpnController controller) {
        this.controller = controller;
    }

    /** Cancels the start in progress. */
    public void cancel() {
        cancelled = true;
        logger.debug("start cancelled");
    }

    /** Connects the transport with the credentials (details); the task gives the connect request once it is connected. */
    public Task startTransport(Context context, String location, String reason, Object details, ConnectListener listener,
                               Bundle extras, boolean fromReconnect, final CancellationSignal token) {
        cancelled = false;
        if (token != null && token.isCancellationRequested()) {
            return Task.forError(VpnException.vpnConnectCanceled());
        }
        logger.debug("startTransport location: " + location + " reason: " + reason);
        final VpnCredentials credentials = (VpnCredentials) details;
        final ConnectRequest request = new ConnectRequest();
        request.extras = new Bundle(extras);
        request.credentials = credentials;
        request.timeoutMs = extras.getInt("extra:connect_timeout", CONNECT_TIMEOUT_MS);
        Task subscribed = Task.call(new SdkTask(controller, new w3.d_2(request)), controller.executor);
        return subscribed.continueWithTask(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                return task.isFaulted() ? task : new VpnPermissionStep(controller, token, 1).then(Task.forResult(request));
            }
        }, Task.IMMEDIATE_EXECUTOR, null).continueWithTask(new Continuation() {
            @Override
            public Object then(Task connected) {
                if (connected.isFaulted() || connected.isCancelled()) {
                    return connected;
                }
                controller.v.end(true);
                controller.setState(j_2.CONNECTED, false);
                return Task.forResult(request);
            }
        }, Task.IMMEDIATE_EXECUTOR, null);
    }
}
