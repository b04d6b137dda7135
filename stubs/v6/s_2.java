// Stand-in for Google Play services' task implementation under its shrunk name: completed once, by r(result) or setException(failure); b holds the completion listeners, u() tells them if it is complete.
package v6;

import java.util.ArrayDeque;
import java.util.Queue;

public class s_2<TResult> extends i_2<TResult> {
    private final Object lock = new Object();
    private boolean complete;
    private TResult result;
    private Exception exception;
    /** The listeners to tell once the task is complete. */
    public final Listeners<TResult> b = new Listeners<>();

    @Override
    public <X extends Throwable> TResult k(Class<X> exceptionType) throws X {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                if (exceptionType.isInstance(exception)) {
                    throw exceptionType.cast(exception);
                }
                // A plain RuntimeException here, where Play services wraps such a failure in
                // RuntimeExecutionException.
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            // This stub has no cancellation, so success means complete without failure; in Play
            // services a cancelled task is also unsuccessful.
            return complete && exception == null;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /** Whether the task has its result or failure. */
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    /** Completes the task with the result and tells the listeners. */
    public void r(TResult value) {
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            result = value;
        }
        b.a(this);
    }

    /** Completes the task with the failure and tells the listeners. */
    public void setException(Exception failure) {
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            exception = failure;
        }
        b.a(this);
    }

    /** Tells the listeners added so far, if the task is complete. */
    public void u() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        b.a(this);
    }

    private void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** The completion listeners of a task, each told once. */
    public static class Listeners<TResult> {
        private final Queue<p_2<TResult>> queue = new ArrayDeque<>();

        /** Adds a listener. */
        public synchronized void b(p_2<TResult> listener) {
            queue.add(listener);
        }

        /** Tells the complete task to each listener added so far, and forgets them. */
        public void a(i_2<TResult> task) {
            while (true) {
                p_2<TResult> listener;
                synchronized (this) {
                    listener = queue.poll();
                }
                if (listener == null) {
                    return;
                }
                listener.a(task);
            }
        }
    }
}
