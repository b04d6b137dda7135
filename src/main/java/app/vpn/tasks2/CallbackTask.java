/*
 * Continuation that takes a state object from the previous task's result and starts a follow-up
 * task chain for it, with mode choosing the chain. Mode 0 continues from owner.e.a() into
 * StateHandler mode 1. The other modes call connect() on the owner's remote controller, pass the
 * outcome through d2.j_2 and a ResultCallbackTask into a new holder, and continue from holder.c()
 * into StateHandler mode 0 or 2. Each StateHandler step is scheduled on k0_2.i.
 */
package app.vpn.tasks2;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class CallbackTask implements tasks.Continuation {

    // Selects which of the merged handler bodies runs.
    public final int mode;

    /**
     * Owner whose e field supplies both the mode 0 task source and the remote controller used by
     * the other modes.
     */
    public final com.anchorfree.sdk.k0_2 sdk;

    public CallbackTask(com.anchorfree.sdk.k0_2 sdk, int mode) {
        this.mode = mode;
        this.sdk = sdk;
    }


    @Override
    public final Object run(tasks.Task task) {
        // Any mode other than 0 or 1, not just 2, takes the default branch.
        switch (this.mode) {
            case 0: {
                com.anchorfree.sdk.k0_2 owner = this.sdk;
                com.anchorfree.sdk.b0_2.a_2 state = (com.anchorfree.sdk.b0_2.a_2) task.getResult();
                // A null result from the previous task throws NullPointerException here, before
                // any new chain is started.
                Objects.requireNonNull(state, (String) null);
                return owner.e.a().continueWith(new StateHandler(state, 1), com.anchorfree.sdk.k0_2.i, null);
            }
            case 1: {
                com.anchorfree.sdk.k0_2 owner = this.sdk;
                com.anchorfree.sdk.b0_2.a_2 state = (com.anchorfree.sdk.b0_2.a_2) task.getResult();
                Objects.requireNonNull(state, (String) null);
                com.anchorfree.sdk.y_2 service = owner.e;
                com.anchorfree.sdk.c_2.a_2 holder = new com.anchorfree.sdk.c_2.a_2<>();
                remote.RemoteVpnController connector = service.a;
                // Each run makes its own connect() call instead of reusing an earlier pending
                // task.
                tasks.Task pending = connector.connect();
                ResultContinuation continuation = ResultContinuation.UNWRAP_RESULT;
                Executor workExecutor = connector.workExecutor;
                // The wrapping step runs on the controller's work executor, and the holder is
                // notified from its callback executor. ResultCallbackTask mode 4 calls onSuccess
                // on the holder, or calls onError and then rethrows.
                pending.continueWithTask(new d2.j_2(pending, null, continuation), workExecutor, null)
                        .continueWith(new ResultCallbackTask(holder, 4), connector.callbackExecutor, null);
                // The caller's task hangs off holder.c(), not off pending, and feeds StateHandler
                // mode 0.
                return holder.c().continueWith(new StateHandler(state, 0), com.anchorfree.sdk.k0_2.i, null);
            }
            default: {
                com.anchorfree.sdk.k0_2 owner = this.sdk;
                com.anchorfree.sdk.b0_2.a_2 state = (com.anchorfree.sdk.b0_2.a_2) task.getResult();
                Objects.requireNonNull(state, (String) null);
                com.anchorfree.sdk.y_2 service = owner.e;
                com.anchorfree.sdk.c_2.a_2 holder = new com.anchorfree.sdk.c_2.a_2<>();
                remote.RemoteVpnController connector = service.a;
                tasks.Task pending = connector.connect();
                ServiceContinuation continuation = ServiceContinuation.FETCH_RESULT;
                Executor workExecutor = connector.workExecutor;
                // Same chain as mode 1, but it uses ServiceContinuation.FETCH_RESULT and ResultCallbackTask mode 0 instead
                // of mode 4.
                pending.continueWithTask(new d2.j_2(pending, null, continuation), workExecutor, null)
                        .continueWith(new ResultCallbackTask(holder, 0), connector.callbackExecutor, null);
                // This branch ends in StateHandler mode 2 instead of 0.
                return holder.c().continueWith(new StateHandler(state, 2), com.anchorfree.sdk.k0_2.i, null);
            }
        }
    }
}
