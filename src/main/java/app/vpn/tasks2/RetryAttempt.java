/*
 * Continuation that starts the next attempt of a call through the runner. It passes the same tag,
 * call, attempt limit and policy, with the attempt number raised by one.
 */
package app.vpn.tasks2;

/*
 * Runs the next attempt of the request
 * */
public final class RetryAttempt implements tasks.Continuation {
    
    public final com.anchorfree.sdk.a0_2.a_2 policy;
    public final int maxAttempts;
    public final com.anchorfree.sdk.a0_2.b_2 call;
    public final int attempt;
    public final String tag;
    public final com.anchorfree.sdk.a0_2 runner;

    public RetryAttempt(com.anchorfree.sdk.a0_2 runner, String tag, com.anchorfree.sdk.a0_2.b_2 call, int attempt, int maxAttempts, com.anchorfree.sdk.a0_2.a_2 policy) {
        this.runner = runner;
        this.tag = tag;
        this.call = call;
        this.attempt = attempt;
        this.maxAttempts = maxAttempts;
        this.policy = policy;
    }

    @Override
    public final Object resume(tasks.Task task) {
        // The finished task's result is not read, because RetryContinuation chains this after its
        // delay, so that task only marks when the next attempt may begin.
        return this.runner.a(this.tag, this.call, this.attempt + 1, this.maxAttempts, this.policy);
    }
}
