package app.vpn.tasks2;

/*
 * Runs the next attempt of the request
 * */
public final class RetryAttempt implements tasks.Continuation {
    
    public final com.anchorfree.sdk.a0_2.a_2 callback;
    public final int maxAttempts;
    public final com.anchorfree.sdk.a0_2.b_2 listener;
    public final int attempt;
    public final String tag;
    public final com.anchorfree.sdk.a0_2 sdk;

    public RetryAttempt(com.anchorfree.sdk.a0_2 sdk, String tag, com.anchorfree.sdk.a0_2.b_2 listener, int attempt, int maxAttempts, com.anchorfree.sdk.a0_2.a_2 callback) {
        this.sdk = sdk;
        this.tag = tag;
        this.listener = listener;
        this.attempt = attempt;
        this.maxAttempts = maxAttempts;
        this.callback = callback;
    }

    @Override
    public final Object resume(tasks.Task task) {
        // Runs after the delay task and ignores its result. Adding one to attempt each round lets
        // the attempt <= maxAttempts bound end the retries.
        return this.sdk.a(this.tag, this.listener, this.attempt + 1, this.maxAttempts, this.callback);
    }
}
