/*
 * Tests a runner that retries partner-API calls. A scripted call fails a set number of times and
 * then answers. Each case counts how often the runner invoked that call under a given attempt
 * limit and retry policy. The shared counter is reset before every run, so each count covers only
 * that run.
 */
package app.vpn.tasks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.anchorfree.sdk.a0_2;
import com.anchorfree.sdk.exceptions.PartnerApiException;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import errors.VpnException;
import tasks.Task;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetryChainTest {

    /** Retries run at once: the longest wait between tries is 0 ms. */
    private final a0_2 runner = new a0_2(Task.IMMEDIATE_EXECUTOR, 0);
    /**
     * Every call built by call increments this counter. run clears it first, so the assertions
     * after a run read that run's tries alone.
     */
    private final AtomicInteger calls = new AtomicInteger();

    /** A partner-API call that fails with the error until it has failed the given number of times. */
    private a0_2.b_2 call(final int failures, final Exception error) {
        return new a0_2.b_2() {
            @Override
            public Task a() {
                // Example: with failures 2, the first and second invocations give the error and
                // the third gives "answer". That is why the first case expects 3 calls.
                return calls.incrementAndGet() <= failures ? Task.forError(error) : Task.forResult("answer");
            }
        };
    }

    private Task run(int maxAttempts, a0_2.b_2 call, a0_2.a_2 policy) throws InterruptedException {
        calls.set(0);
        Task result = runner.a("login", call, 0, maxAttempts, policy);
        // The run must pass this check with a five-second limit before its result or error is
        // inspected.
        assertTrue(result.withTimeout(5, TimeUnit.SECONDS));
        return result;
    }

    @Test
    public void aFailedCallIsTriedAgainWhileThePolicySaysSo() throws Exception {
        VpnException down = new VpnException("server down");
        Task recovered = run(3, call(2, down), MultiAdapter.ERROR_RECOVERER);
        assertEquals("answer", recovered.getResult());
        assertEquals(3, calls.get());

        // A policy that never retries gives up after the first failure, with its error.
        Task givenUp = run(3, call(5, down), SdkCallbacks.ROWS);
        assertSame(down, givenUp.getError());
        // A single call under a maximum of 3 shows that the policy ended the run, not the limit.
        assertEquals(1, calls.get());

        // Tries go on while the attempt number is at most the maximum: attempts 0, 1 and 2 for a maximum of 1.
        Task exhausted = run(1, call(5, down), MultiAdapter.ERROR_RECOVERER);
        assertSame(down, exhausted.getError());
        assertEquals(3, calls.get());
    }

    @Test
    public void thePartnerApiPolicyRetriesParseErrorsAndOtherFailuresButNotOtherPartnerErrors() throws Exception {
        // PARSE_EXCEPTION and a plain VpnException each get a second try, so two calls. A 401
        // NOT_AUTHORIZED partner error stops after one call, and its content reaches the result's
        // error unchanged.
        run(2, call(1, new PartnerApiException(200, "PARSE_EXCEPTION")), DeviceFunctions.APPLY_ONLY);
        assertEquals(2, calls.get());
        run(2, call(1, new VpnException("no network")), DeviceFunctions.APPLY_ONLY);
        assertEquals(2, calls.get());
        Task refused = run(2, call(1, new PartnerApiException(401, "NOT_AUTHORIZED")), DeviceFunctions.APPLY_ONLY);
        assertEquals(1, calls.get());
        assertEquals("NOT_AUTHORIZED", ((PartnerApiException) refused.getError()).getContent());
    }
}
