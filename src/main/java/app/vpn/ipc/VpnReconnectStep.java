package app.vpn.ipc;

import android.os.Bundle;

import java.util.Objects;

import com.anchorfree.vpnsdk.reconnect.a_2;
import com.anchorfree.vpnsdk.vpnservice.VpnController;
import callbacks.RunnableListener;
import connection.ConnectListener;
import errors.VpnException;
import tasks.Continuation;
import tasks.Task;
import app.vpn.tasks2.ErrorCallbackTask;
import app.vpn.tasks2.VpnStartContinuation;
import app.vpn.tasks2.VpnWorkItem;

/**
 * Runs after the previous stop completes and decides whether to start a new connection.
 */
public final class VpnReconnectStep implements Continuation {

    public final VpnController vpnService;
    public final boolean reconnect;
    public final RunnableListener callback;
    public final String host;
    public final String sessionToken;
    public final ConnectListener listener;
    public final Bundle extras;

    public VpnReconnectStep(VpnController vpnService,
                            boolean reconnect,
                            RunnableListener callback,
                            String host,
                            String sessionToken,
                            ConnectListener listener,
                            Bundle extras) {
        this.vpnService = vpnService;
        this.reconnect = reconnect;
        this.callback = callback;
        this.host = host;
        this.sessionToken = sessionToken;
        this.listener = listener;
        this.extras = extras;
    }

    @Override
    public final Object then(Task task) {
        final VpnController manager = vpnService;
        final boolean fromReconnect = reconnect;
        final RunnableListener callback = this.callback;
        final String host = this.host;
        final String token = sessionToken;
        final ConnectListener listener = this.listener;
        final Bundle extras = this.extras;

        manager.logger.debug("Last stop complete result: %s error: %s cancelled: %s", task.getResult(), task.getError(), task.isCancelled());
        a_2 reconnectPolicy = manager.reconnect;
        Objects.requireNonNull(reconnectPolicy);
        // A reconnect counts as still scheduled while the policy has not been cancelled.
        final boolean scheduled = !reconnectPolicy.cancelled;
        manager.logger.debug("Starting from reconnect: %s scheduled: %s", fromReconnect, scheduled);

        // A fresh start runs when the call is not from reconnect or the reconnect is still
        // scheduled. A reconnect-triggered call after the reconnect was cancelled is rejected.
        if (!fromReconnect || scheduled) {
            Task workTask = Task.call(new VpnWorkItem(manager, host, token, listener, extras), manager.executor);
            VpnStartContinuation start = new VpnStartContinuation(manager, extras, host, token, listener, callback);
            // The start continuation runs only if the work item succeeds. ErrorCallbackTask then
            // reports the outcome to callback.
            return workTask.continueWithTask(new d2.j_2(workTask, null, start), manager.executor, null)
                    .continueWith(new ErrorCallbackTask(callback, 3), Task.IMMEDIATE_EXECUTOR, null);
        } else {
            // The callback is told directly because the returned error task does not pass through
            // ErrorCallbackTask.
            callback.error(VpnException.vpnConnectCanceled());
            return Task.forError(VpnException.vpnConnectCanceled());
        }
    }
}
