package app.vpn.tasks2;

import java.util.Objects;

public final class ResultChainer implements tasks.Continuation {

    public final com.anchorfree.sdk.a0_2 runner;
    public final com.anchorfree.sdk.a0_2.a_2 policy;
    public final int attempt;
    public final String tag;
    public final int maxAttempts;
    public final String retryTag;
    public final com.anchorfree.sdk.a0_2.b_2 call;

    // Passes a successful result through; a faulted task goes to the policy and then to the retry step.
    @Override
    public final Object a(tasks.Task task) {
        tasks.Task result;
        {
            // A null runner fails here, before the task is inspected.
            Objects.requireNonNull(runner);
            Exception error = task.k();
            // Success rewraps the value of l() as a completed task, and the error is ignored.
            if (!task.o()) {
                com.anchorfree.sdk.a0_2.c.a(tag + " returning result");
                result = tasks.Task.j(task.l());
            } else {
                // On a fault the policy's d() decides first; the retry continuation then runs on
                // runner.a with the original attempt, tag, max attempts, retry tag and call.
                result = policy.d(attempt, error).g(new RetryContinuation(runner, tag, attempt, maxAttempts, error, retryTag, call, policy), runner.a, null);
            }
        }
        return result;
    }

    public ResultChainer(final com.anchorfree.sdk.a0_2 runner,
                         final com.anchorfree.sdk.a0_2.a_2 policy,
                         final int attempt, final String tag, final int maxAttempts,
                         final String retryTag, final com.anchorfree.sdk.a0_2.b_2 call) {
        this.runner = runner;
        this.policy = policy;
        this.attempt = attempt;
        this.tag = tag;
        this.maxAttempts = maxAttempts;
        this.retryTag = retryTag;
        this.call = call;
    }
}
