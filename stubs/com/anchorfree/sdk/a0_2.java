// Stand-in for the VPN SDK's retrying runner of partner-API calls (shrunk name a0_2): runs a call and, while its retry policy says so, runs it again after a growing delay.
package com.anchorfree.sdk;

import java.util.concurrent.Executor;

import app.vpn.tasks2.ResultChainer;
import logging.Logger2;
import tasks.Task;

public class a0_2 {
    public static final Logger2 c = new Logger2("RetryRunner");

    /** Runs the retry steps. */
    public final Executor a;
    /** The longest wait before a retry, in ms. */
    public final long b;

    public a0_2(Executor executor, long maxDelayMillis) {
        this.a = executor;
        this.b = maxDelayMillis;
    }

    /** Runs attempt number attempt of the call; a failure goes to the policy, which decides on a retry. */
    public Task a(String tag, b_2 call, int attempt, int maxAttempts, a_2 policy) {
        c.debug(tag + " attempt " + attempt);
        Task task;
        try {
            task = call.a();
        } catch (Exception e) {
            task = Task.forError(e);
        }
        return task.continueWithTask(new ResultChainer(this, policy, attempt, tag, maxAttempts, tag, call), a, null);
    }

    /** The same run under the name the credentials cache calls it by. */
    public Task load(String tag, b_2 call, int attempt, int maxAttempts, a_2 policy) {
        return a(tag, call, attempt, maxAttempts, policy);
    }

    /** The retry policy: whether the call that failed on the given attempt with the error is tried again. */
    public interface a_2 {
        Task d(int attempt, Throwable error);
    }

    /** The call to run: each run starts it anew. */
    public interface b_2 {
        Task a() throws Exception;
    }
}
