/*
 * Runs after the policy's verdict task finishes and decides whether a failed call runs again. A
 * true verdict within the attempt limit waits a growing delay and then hands over to RetryAttempt.
 * Otherwise the stored exception is logged and returned as a failed task. tag labels the log
 * lines, and retryTag is passed on to the next attempt.
 */
package app.vpn.tasks2;

import java.util.concurrent.TimeUnit;

import logging.Logger2;

/*
 * Retry continuation for Tasks that has to retry the network request after failure
 * */
public final class RetryContinuation implements tasks.Continuation {
    public final com.anchorfree.sdk.a0_2.a_2 policy;
    public final int attempt;
    public final Exception exception;
    public final int maxAttempts;
    public final com.anchorfree.sdk.a0_2.b_2 call;
    public final String retryTag;
    public final com.anchorfree.sdk.a0_2 runner;
    public final String tag;


    public RetryContinuation(com.anchorfree.sdk.a0_2 runner, String tag, int attempt, int maxAttempts, Exception exception, String retryTag, com.anchorfree.sdk.a0_2.b_2 call, com.anchorfree.sdk.a0_2.a_2 policy) {
        this.runner = runner;
        this.tag = tag;
        this.attempt = attempt;
        this.maxAttempts = maxAttempts;
        this.exception = exception;
        this.retryTag = retryTag;
        this.call = call;
        this.policy = policy;
    }


    @Override
    public final Object resume(tasks.Task task) {
        Boolean shouldRetry = (Boolean) task.getResult();
        Logger2 logger = com.anchorfree.sdk.a0_2.c;
        logger.debug(tag + " should retry: " + shouldRetry);
        // A null result counts the same as false, so it ends the retries.
        if (shouldRetry != null && shouldRetry) {
            // The limit is inclusive. With maxAttempts 3, attempt 3 still schedules attempt 4, and
            // attempt 4 gives up.
            if (attempt <= maxAttempts) {
                logger.error(tag + " retry step:" + attempt, exception);
                // The wait is (attempt + 1) * 4 seconds, capped at runner.b ms. For example, attempt
                // 2 waits 12 000 ms unless runner.b is smaller.
                return tasks.Task.delay(Math.min(TimeUnit.SECONDS.toMillis((attempt + 1) * 4), runner.b), chain.TaskExecutors.INSTANCE.scheduled, null).continueWithTask(new RetryAttempt(runner, retryTag, call, attempt, maxAttempts, policy), tasks.Task.IMMEDIATE, null);
            }
        }
        // The original exception from the failed call is returned, not the verdict task's error,
        // so callers see the cause of the last failure.
        logger.error(tag + " giving Up", exception);
        return tasks.Task.forError(exception);
    }
}
