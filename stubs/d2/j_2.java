// Stand-in for the Bolts on-success wrapper that the VPN SDK embeds (also named tasks.OnSuccessContinuation,
// tasks.ChainedHandler, async.SuccessContinuation, async.TaskContinuation). Passed to continueWithTask, it
// runs its continuation only after a success, and the continuation's return value becomes the result.
package d2;

import tasks.CancellationSignal;
import tasks.Continuation;
import tasks.Task;

public class j_2 implements Continuation {

    private final CancellationSignal signal;
    private final Continuation continuation;

    public j_2(Task task, CancellationSignal signal, Continuation continuation) {
        this.signal = signal;
        this.continuation = continuation;
    }

    @Override
    public Object then(Task task) {
        if (signal != null && signal.isCancellationRequested()) {
            return Task.cancelled();
        }
        if (task.isFaulted()) {
            return Task.forError(task.getError());
        }
        if (task.isCancelled()) {
            return Task.cancelled();
        }
        return next(task, continuation);
    }

    protected Task next(Task task, Continuation continuation) {
        return task.continueWith(continuation, Task.IMMEDIATE_EXECUTOR, null);
    }
}
