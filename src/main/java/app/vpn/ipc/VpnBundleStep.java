package app.vpn.ipc;

import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.VpnController;
import adapters.TaskResultContinuation;
import tasks.CancellationSignal;
import tasks.Continuation;
import tasks.Task;

/**
 * Loads credentials using the given extras and cancellation signal.
 */
public final class VpnBundleStep implements Continuation {

    // selects which step then() runs
    public final int action;
    public final VpnController vpnService;
    public final Bundle extras;
    public final CancellationSignal continuation;

    public VpnBundleStep(VpnController vpnService, Bundle extras, CancellationSignal continuation, int action) {
        this.action = action;
        this.vpnService = vpnService;
        this.extras = extras;
        this.continuation = continuation;
    }

    @Override
    public final Object then(Task task) {
        switch (action) {
            case 0:
                return vpnService.credentialsSource.load(extras, continuation);
            // Reloads credentials only when the previous task faulted, and combines the reload
            // with that task through TaskResultContinuation. A successful or cancelled task is
            // passed through as is.
            default:
                return task.isFaulted()
                        ? vpnService.credentialsSource.load(extras, continuation)
                                .continueWithTask(new TaskResultContinuation(task, 1), Task.IMMEDIATE_EXECUTOR, null)
                        : task;
        }
    }
}
