// Stand-in for the Bolts on-success-task wrapper that the VPN SDK embeds (also named
// tasks.OnSuccessTaskContinuation, taskflow.OnSuccessContinuation, async.ChainedContinuation). Like j_2 it
// skips its continuation after an error or a cancellation, but the task the continuation returns gives
// the outcome.
package d2;

import tasks.CancellationSignal;
import tasks.Continuation;
import tasks.Task;

public class k_2 extends j_2 {

    public k_2(Task task, CancellationSignal signal, Continuation continuation) {
        super(task, signal, continuation);
    }

    @Override
    protected Task next(Task task, Continuation continuation) {
        return task.continueWithTask(continuation, Task.IMMEDIATE_EXECUTOR, null);
    }
}
