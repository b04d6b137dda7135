/*
 * Two connect steps, chosen by action. Action 0 expects the previous task to yield the current
 * state. It logs that state, moves the controller to CONNECTING_PERMISSIONS and returns the task
 * from StartVPNServiceShadowActivity.requestPermission. Any other action expects a ConnectRequest.
 * Unless cancellation was requested, it runs PrepareVpnCallable on the controller executor and
 * then chains a ServiceTask for the same request on the immediate executor.
 */
package app.vpn.ipc;

import com.anchorfree.vpnsdk.vpnservice.StartVPNServiceShadowActivity;
import com.anchorfree.vpnsdk.vpnservice.VpnController;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import java.util.Objects;

import app.vpn.data.ConnectRequest;
import errors.VpnException;
import app.sdk.tasks.ServiceTask;
import tasks.CancellationSignal;
import tasks.Continuation;
import tasks.Task;
import workers.PrepareVpnCallable;

public final class VpnPermissionStep implements Continuation {
    // selects which step then() runs
    public final int action;
    public final VpnController controller;
    public final CancellationSignal cancellationSignal;

    public VpnPermissionStep(VpnController controller, CancellationSignal cancellationSignal, int action) {
        this.action = action;
        this.controller = controller;
        this.cancellationSignal = cancellationSignal;
    }

    @Override
    public final Object then(Task task) {
        switch (action) {
            case 0: {
                j_2 state = (j_2) task.getResult();
                // A null state fails with NullPointerException before anything is logged or
                // changed.
                Objects.requireNonNull(state);
                controller.logger.debug("Start vpn from state %s cancelled: %s", state, task.isCancelled());
                controller.setState(j_2.CONNECTING_PERMISSIONS, false);

                return StartVPNServiceShadowActivity.requestPermission(controller.contextHolder.context, cancellationSignal);
            }
            default: {
                Object result = task.getResult();
                Objects.requireNonNull(result, "task must have not null result");
                ConnectRequest request = (ConnectRequest) result;
                // Cancellation is checked before PrepareVpnCallable is queued, so a cancelled
                // connect ends as a vpnConnectCanceled error task and no preparation runs.
                return cancellationSignal.isCancellationRequested()
                        ? Task.forError(VpnException.vpnConnectCanceled())
                        : Task.call(new PrepareVpnCallable(controller, request), controller.executor)
                                .continueWithTask(new ServiceTask(controller, request, cancellationSignal),
                                        Task.IMMEDIATE_EXECUTOR, null);
            }
        }
    }
}
