package app.vpn.tasks2;

import java.util.concurrent.TimeUnit;

import logging.Logger2;

/*
 * Retry continuation for Tasks that has to retry the network request after failure
 * */
public final class RetryContinuation implements tasks.Continuation {
    public final com.anchorfree.sdk.a0_2.a_2 callback;
    public final int attempt;
    public final Exception exception;
    public final int maxAttempts;
    public final com.anchorfree.sdk.a0_2.b_2 listener;
    public final String requestId;
    public final com.anchorfree.sdk.a0_2 sdk;
    public final String tag;


    public RetryContinuation(com.anchorfree.sdk.a0_2 sdk, String tag, int attempt, int maxAttempts, Exception exception, String requestId, com.anchorfree.sdk.a0_2.b_2 listener, com.anchorfree.sdk.a0_2.a_2 callback) {
        this.sdk = sdk;
        this.tag = tag;
        this.attempt = attempt;
        this.maxAttempts = maxAttempts;
        this.exception = exception;
        this.requestId = requestId;
        this.listener = listener;
        this.callback = callback;
    }


    @Override
    public final Object resume(tasks.Task task) {
        // The Boolean comes from the retry decision. Null counts as no retry.
        Boolean shouldRetry = (Boolean) task.getResult();
        Logger2 logger = com.anchorfree.sdk.a0_2.c;
        logger.debug(tag + " should retry: " + shouldRetry);
        if (shouldRetry != null && shouldRetry) {
            // An attempt equal to maxAttempts still gets one more retry.
            if (attempt <= maxAttempts) {
                logger.error(tag + " retry step:" + attempt, exception);
                // The wait is (attempt + 1) * 4 seconds, capped at sdk.b ms. For example, attempt
                // 2 waits 12 000 ms unless sdk.b is smaller.
                return tasks.Task.delay(Math.min(TimeUnit.SECONDS.toMillis((attempt + 1) * 4), sdk.b), chain.TaskExecutors.INSTANCE.scheduled, null).continueWithTask(new RetryAttempt(sdk, requestId, listener, attempt, maxAttempts, callback), tasks.Task.IMMEDIATE, null);
            }
        }
        logger.error(tag + " giving Up", exception);
        // Giving up fails with the exception stored at construction, not the one from this task.
        return tasks.Task.forError(exception);
    }
}
