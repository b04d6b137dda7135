/*
 * JUnit tests of the Task and completion-source rules, using TaggedWrapper built with 3, whose
 * payload is the Task it completes through setResult, setException, cancel and the try variants. A
 * shared seen list records every task a continuation receives, so the tests check both what ran
 * and, by the list's size, what did not. IMMEDIATE_EXECUTOR runs continuations inline when the
 * antecedent completes, which lets assertions follow straight after a set call. The one
 * BACKGROUND_EXECUTOR chain waits with withTimeout and waitForCompletion instead.
 */
package app.multi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import d2.f_2;
import d2.j_2;
import d2.k_2;
import tasks.Continuation;
import tasks.Task;

/** The task rules that the SDK's chains rest on, driven through TaggedWrapper type 3 as its code drives them. */
public class TaggedWrapperTaskTest {

    /**
     * Shared by every step of a test; entries follow the order in which the recorded continuations
     * ran.
     */
    private final List<Task> seen = new ArrayList<>();

    /**
     * The returned object becomes the next task's result for continueWith, or the task whose
     * outcome is passed on for continueWithTask.
     */
    private Continuation recording(final Object returned) {
        return new Continuation() {
            @Override
            public Object then(Task task) {
                seen.add(task);
                return returned;
            }
        };
    }

    @Test
    public void continuationGetsTheResultErrorOrCancellationOfItsTask() throws Exception {
        TaggedWrapper source = new TaggedWrapper(3);
        // Nothing runs until the source completes; then the continuation sees "value" and its
        // return value "next" becomes next's result.
        Task next = ((Task) source.payload).continueWith(recording("next"), Task.IMMEDIATE_EXECUTOR, null);
        assertTrue(seen.isEmpty());
        source.setResult("value");
        assertEquals("value", seen.get(0).getResult());
        assertEquals("next", next.getResult());

        TaggedWrapper failing = new TaggedWrapper(3);
        IllegalStateException error = new IllegalStateException("boom");
        Task afterError = ((Task) failing.payload).continueWith(recording(null), Task.IMMEDIATE_EXECUTOR, null);
        failing.setException(error);
        assertSame(error, seen.get(1).getError());
        // The continuation returned normally, so afterError is not faulted even though its
        // antecedent failed.
        assertFalse(afterError.isFaulted());

        TaggedWrapper cancelled = new TaggedWrapper(3);
        ((Task) cancelled.payload).continueWith(recording(null), Task.IMMEDIATE_EXECUTOR, null);
        cancelled.cancel();
        assertTrue(seen.get(2).isCancelled());

        // A continuation that throws faults the next task; one that returns a task passes its outcome on.
        final RuntimeException thrown = new RuntimeException("step failed");
        Task faulted = Task.forResult(1).continueWith(new Continuation() {
            @Override
            public Object apply(Task task) {
                throw thrown;
            }
        }, Task.IMMEDIATE_EXECUTOR, null);
        // The exception the continuation threw becomes the next task's error as the same instance.
        assertSame(thrown, faulted.getError());
        TaggedWrapper inner = new TaggedWrapper(3);
        Task chained = Task.forResult(1).continueWithTask(recording(inner.payload), Task.BACKGROUND_EXECUTOR, null);
        // The inner task is still pending, so the chained task cannot finish within 50 ms and
        // withTimeout returns false.
        assertFalse(chained.withTimeout(50, TimeUnit.MILLISECONDS));
        inner.setResult("inner");
        chained.waitForCompletion();
        assertEquals("inner", chained.getResult());

        // A cancelled token cancels the next task without running its continuation.
        f_2 tokenSource = new f_2();
        // Cancelled before use, so the token given to continueWith is already cancelled.
        tokenSource.cancel();
        Task skipped = Task.forResult(1).continueWith(recording(null), Task.IMMEDIATE_EXECUTOR, tokenSource.e());
        assertTrue(skipped.isCancelled());
        // Four entries: the three sources plus the continueWithTask step; the skipped continuation
        // never ran.
        assertEquals(4, seen.size());
    }

    @Test
    public void onSuccessWrapperSkipsItsStepAfterAnErrorOrACancellation() {
        // The same checks run once for j_2 (false) and once for k_2 (true).
        for (boolean taskVariant : new boolean[] {false, true}) {
            seen.clear();
            Exception error = new Exception("antecedent failed");
            Task failed = Task.forError(error);
            Task afterError = failed.continueWithTask(wrapper(taskVariant, failed, recording(Task.forResult("x"))), Task.IMMEDIATE_EXECUTOR, null);
            // The antecedent's error passes through unchanged as the same instance.
            assertSame(error, afterError.getError());

            TaggedWrapper source = new TaggedWrapper(3);
            Task pending = (Task) source.payload;
            Task afterCancel = pending.continueWithTask(wrapper(taskVariant, pending, recording(Task.forResult("x"))), Task.IMMEDIATE_EXECUTOR, null);
            source.cancel();
            assertTrue(afterCancel.isCancelled());
            // An empty list proves the wrapped step ran neither after the error nor after the
            // cancellation.
            assertTrue(seen.isEmpty());

            Task ok = Task.forResult("in");
            // The plain step returns "out" as a value and the task step returns a task holding
            // "out"; both end in "out", and the step runs once.
            Task afterSuccess = ok.continueWithTask(wrapper(taskVariant, ok, recording(taskVariant ? Task.forResult("out") : "out")), Task.IMMEDIATE_EXECUTOR, null);
            assertEquals(1, seen.size());
            assertEquals("out", afterSuccess.getResult());
        }
    }

    private static Continuation wrapper(boolean taskVariant, Task task, Continuation step) {
        // Both wrappers get the antecedent task, a null second argument and the step; k_2 gets the
        // steps that return tasks.
        return taskVariant ? new k_2(task, null, step) : new j_2(task, null, step);
    }

    @Test
    public void completionSourceCompletesItsTaskOnce() {
        TaggedWrapper source = new TaggedWrapper(3);
        assertFalse(source.isComplete());
        assertTrue(source.trySetResult("first"));
        assertTrue(source.isComplete());
        // Once completed, the try calls return false and leave the first outcome in place.
        assertFalse(source.trySetResult("second"));
        assertFalse(source.trySetException(new Exception()));
        assertEquals("first", ((Task) source.payload).getResult());
        assertNull(((Task) source.payload).getError());
        // The non-try setters and cancel throw IllegalStateException with these exact messages.
        expectRefused(() -> source.setResult("again"), "Cannot set the result of a completed task.");
        expectRefused(() -> source.setException(new Exception()), "Cannot set the error on a completed task.");
        expectRefused(source::cancel, "Cannot cancel a completed task.");

        TaggedWrapper failed = new TaggedWrapper(3);
        failed.setException(new Exception("first"));
        // A failed task refuses a late result, and its result stays null.
        assertFalse(failed.trySetResult("late"));
        assertNull(((Task) failed.payload).getResult());
        expectRefused(failed::cancel, "Cannot cancel a completed task.");
    }

    /**
     * Passes only when the call throws IllegalStateException with exactly this message; a normal
     * return fails, and any other exception propagates and fails the test.
     */
    private static void expectRefused(Runnable call, String message) {
        try {
            call.run();
            fail("expected " + message);
        } catch (IllegalStateException expected) {
            assertEquals(message, expected.getMessage());
        }
    }
}
