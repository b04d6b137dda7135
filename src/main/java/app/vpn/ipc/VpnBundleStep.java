/*
 * Continuation that loads credentials from the controller's credentialsSource, using the stored
 * extras and cancellation signal. Action 0 always loads and ignores the previous task. Any other
 * action passes the previous task on when it is not faulted, cancelled ones included. It loads
 * only after a fault, then chains a TaskResultContinuation built from that faulted task and 1 on
 * the immediate executor.
 */
package app.vpn.ipc;

import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.VpnController;
import adapters.TaskResultContinuation;
import tasks.CancellationSignal;
import tasks.Continuation;
import tasks.Task;

public final class VpnBundleStep implements Continuation {

    // selects which step then() runs
    public final int action;
    public final VpnController controller;
    public final Bundle extras;
    public final CancellationSignal cancellationSignal;

    public VpnBundleStep(VpnController controller, Bundle extras, CancellationSignal cancellationSignal, int action) {
        this.action = action;
        this.controller = controller;
        this.extras = extras;
        this.cancellationSignal = cancellationSignal;
    }

    @Override
    public final Object then(Task task) {
        switch (action) {
            case 0:
                return controller.credentialsSource.load(extras, cancellationSignal);
            default:
                return task.isFaulted()
                        ? controller.credentialsSource.load(extras, cancellationSignal)
                                .continueWithTask(new TaskResultContinuation(task, 1), Task.IMMEDIATE_EXECUTOR, null)
                        : task;
        }
    }
}
