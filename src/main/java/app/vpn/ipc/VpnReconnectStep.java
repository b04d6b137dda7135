/*
 * Starts a VPN connection once the previous stop has finished; that stop is the task passed to
 * then(). The stop's result, error and cancel flag are only logged. Whether the start goes ahead
 * depends on the reconnect flag and on the cancelled field of the controller's reconnect object. A
 * start queues a VpnWorkItem on the controller executor, then a VpnStartContinuation through
 * d2.j_2 on the same executor. ErrorCallbackTask with code 3 runs last on the immediate executor.
 */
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

public final class VpnReconnectStep implements Continuation {

    public final VpnController controller;
    public final boolean reconnect;
    public final RunnableListener callback;
    public final String location;
    public final String reason;
    public final ConnectListener listener;
    public final Bundle extras;

    public VpnReconnectStep(VpnController controller,
                            boolean reconnect,
                            RunnableListener callback,
                            String location,
                            String reason,
                            ConnectListener listener,
                            Bundle extras) {
        this.controller = controller;
        this.reconnect = reconnect;
        this.callback = callback;
        this.location = location;
        this.reason = reason;
        this.listener = listener;
        this.extras = extras;
    }

    @Override
    public final Object then(Task task) {
        final boolean fromReconnect = reconnect;

        // The previous task's outcome is never branched on, so a failed or cancelled stop does not
        // prevent the new start.
        controller.logger.debug("Last stop complete result: %s error: %s cancelled: %s", task.getResult(), task.getError(), task.isCancelled());
        a_2 reconnectPolicy = controller.reconnect;
        // A missing reconnect object throws NullPointerException before anything is started or
        // reported.
        Objects.requireNonNull(reconnectPolicy);
        final boolean scheduled = !reconnectPolicy.cancelled;
        controller.logger.debug("Starting from reconnect: %s scheduled: %s", fromReconnect, scheduled);

        // A fresh start runs when the call is not from reconnect or the reconnect is still
        // scheduled. A reconnect-triggered call after the reconnect was cancelled is rejected.
        if (!fromReconnect || scheduled) {
            Task workTask = Task.call(new VpnWorkItem(controller, location, reason, listener, extras), controller.executor);
            VpnStartContinuation start = new VpnStartContinuation(controller, extras, location, reason, listener, callback);
            return workTask.continueWithTask(new d2.j_2(workTask, null, start), controller.executor, null)
                    .continueWith(new ErrorCallbackTask(callback, 3), Task.IMMEDIATE_EXECUTOR, null);
        } else {
            // On rejection the callback is told directly and an error task is also returned, so
            // both the listener and the task chain see vpnConnectCanceled.
            callback.error(VpnException.vpnConnectCanceled());
            return Task.forError(VpnException.vpnConnectCanceled());
        }
    }
}
