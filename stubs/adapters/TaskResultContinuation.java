// Stand-in for the VPN SDK's result adapter: chained after another step, it ends with the outcome of the task it was given.
package adapters;

import tasks.Continuation;
import tasks.Task;

public class TaskResultContinuation implements Continuation {
    private final Task task;

    public TaskResultContinuation(Task task, int kind) {
        this.task = task;
    }

    @Override
    public Object then(Task previous) {
        return task;
    }
}
