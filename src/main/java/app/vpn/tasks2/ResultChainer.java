package app.vpn.tasks2;

import java.util.Objects;

public final class ResultChainer implements tasks.Continuation {

    public final com.anchorfree.sdk.a0_2 sdk;
    public final com.anchorfree.sdk.a0_2.a_2 listener;
    public final int requestCode;
    public final String tag;
    public final int retryCount;
    public final String label;
    public final com.anchorfree.sdk.a0_2.b_2 options;

    // Passes a successful result through; a faulted task goes to the listener and then to the retry step.
    @Override
    public final Object a(tasks.Task task) {
        tasks.Task result;
        {
            // A null sdk fails here, before the task is inspected.
            Objects.requireNonNull(sdk);
            Exception error = task.k();
            // Success rewraps the value of l() as a completed task, and the error is ignored.
            if (!task.o()) {
                com.anchorfree.sdk.a0_2.c.a(tag + " returning result");
                result = tasks.Task.j(task.l());
            } else {
                // On a fault the listener's d() decides first; the retry continuation then runs on
                // sdk.a with the original code, tag, retry count, label and options.
                result = listener.d(requestCode, error).g(new RetryContinuation(sdk, tag, requestCode, retryCount, error, label, options, listener), sdk.a, null);
            }
        }
        return result;
    }

    public ResultChainer(final com.anchorfree.sdk.a0_2 sdk,
                         final com.anchorfree.sdk.a0_2.a_2 listener,
                         final int requestCode, final String tag, final int retryCount,
                         final String label, final com.anchorfree.sdk.a0_2.b_2 options) {
        this.sdk = sdk;
        this.listener = listener;
        this.requestCode = requestCode;
        this.tag = tag;
        this.retryCount = retryCount;
        this.label = label;
        this.options = options;
    }
}
