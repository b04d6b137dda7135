// Stand-in for the Bolts task that the VPN SDK embeds. Its renamed copies (async.Task, bolts.Task,
// chain.Task, d2.Task, d2.i_2, taskflow.Task, tasks.TaskResult) all point here; the letter names are
// the shrunk forms some callers still use.
package tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class Task<TResult> {

    public static final ExecutorService BACKGROUND_EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "task-background");
        thread.setDaemon(true);
        return thread;
    });

    /** Runs inline, or in the background once inline calls nest too deep. */
    public static final Executor IMMEDIATE_EXECUTOR = new Executor() {
        private final ThreadLocal<Integer> depth = ThreadLocal.withInitial(() -> 0);

        @Override
        public void execute(Runnable command) {
            int current = depth.get();
            if (current >= 15) {
                BACKGROUND_EXECUTOR.execute(command);
                return;
            }
            depth.set(current + 1);
            try {
                command.run();
            } finally {
                depth.set(current);
            }
        }
    };
    public static final Executor DEFAULT_EXECUTOR = IMMEDIATE_EXECUTOR;
    public static final Executor IMMEDIATE = IMMEDIATE_EXECUTOR;
    public static final Executor executor = IMMEDIATE_EXECUTOR;
    public static final Executor i = IMMEDIATE_EXECUTOR;

    public static final Task CANCELLED = new Task();

    static {
        CANCELLED.trySetCancelled();
    }

    /** The lock. */
    public final Object a = new Object();
    /** Complete. */
    public boolean b;
    public boolean cancelled;
    public TResult result;
    /** The error. */
    public Exception e;
    /** Whether the error has been read. */
    public boolean f;
    private List<Runnable> continuations = new ArrayList<>();

    public static <T> Task<T> forResult(T value) {
        Task<T> task = new Task<>();
        // Always builds a new task; Bolts returns shared cached tasks for null and boolean
        // results.
        task.r(value);
        return task;
    }

    public static <T> Task<T> j(T value) {
        return forResult(value);
    }

    public static <T> Task<T> forError(Exception error) {
        Task<T> task = new Task<>();
        task.trySetError(error);
        return task;
    }

    public static <T> Task<T> i(Exception error) {
        return forError(error);
    }

    public static <T> Task<T> cancelled() {
        return CANCELLED;
    }

    public static <T> Task<T> call(final Callable<T> callable, Executor executor) {
        final Task<T> task = new Task<>();
        try {
            executor.execute(() -> {
                try {
                    task.r(callable.call());
                } catch (CancellationException e) {
                    task.trySetCancelled();
                } catch (Exception e) {
                    task.trySetError(e);
                }
            });
        } catch (Exception e) {
            // The executor's rejection becomes the error as is, where Bolts wraps it in
            // ExecutorException.
            task.trySetError(e);
        }
        return task;
    }

    public static <T> Task<T> a(Callable<T> callable, Executor executor) {
        return call(callable, executor);
    }

    public static <T> Task<T> schedule(Callable<T> callable, Executor executor) {
        return call(callable, executor);
    }

    public static <T> Task<T> call(Callable<T> callable) {
        return call(callable, IMMEDIATE_EXECUTOR);
    }

    public static <T> Task<T> callInBackground(Callable<T> callable) {
        return call(callable, BACKGROUND_EXECUTOR);
    }

    public static <T> Task<T> c(Callable<T> callable) {
        return callInBackground(callable);
    }

    public static <T> Task<T> fromCallable(Callable<T> callable) {
        return callInBackground(callable);
    }

    /** Completes after the delay, or is cancelled if the signal is cancelled first. */
    public static Task<Void> delay(long millis, ScheduledExecutorService scheduler, CancellationSignal signal) {
        if (signal != null && signal.isCancellationRequested()) {
            return cancelled();
        }
        if (millis <= 0) {
            return forResult(null);
        }
        final Task<Void> task = new Task<>();
        final ScheduledFuture<?> scheduled = scheduler.schedule(() -> {
            task.r(null);
        }, millis, TimeUnit.MILLISECONDS);
        if (signal != null) {
            signal.register(() -> {
                scheduled.cancel(true);
                task.trySetCancelled();
            });
        }
        return task;
    }

    /** Completes when all tasks have: with the first error, else cancelled if one was, else null. */
    public static Task<Void> whenAll(Collection<? extends Task<?>> tasks) {
        if (tasks.isEmpty()) {
            return forResult(null);
        }
        final Task<Void> all = new Task<>();
        final List<Exception> errors = new ArrayList<>();
        final AtomicInteger remaining = new AtomicInteger(tasks.size());
        final boolean[] anyCancelled = new boolean[1];
        for (final Task<?> task : tasks) {
            task.whenDone(() -> {
                synchronized (errors) {
                    if (task.isFaulted()) {
                        errors.add(task.getError());
                    } else if (task.isCancelled()) {
                        anyCancelled[0] = true;
                    }
                }
                if (remaining.decrementAndGet() == 0) {
                    if (!errors.isEmpty()) {
                        // With several errors this gives the first with the rest suppressed; Bolts
                        // gives an AggregateException instead, and a single error as itself.
                        Exception first = errors.get(0);
                        for (int index = 1; index < errors.size(); index++) {
                            first.addSuppressed(errors.get(index));
                        }
                        all.trySetError(first);
                    } else if (anyCancelled[0]) {
                        all.trySetCancelled();
                    } else {
                        all.r(null);
                    }
                }
            });
        }
        return all;
    }

    public static Task<Void> wrap(List<? extends Task<?>> tasks) {
        return whenAll(tasks);
    }

    public boolean isCompleted() {
        synchronized (a) {
            return b;
        }
    }

    public boolean q() {
        return isCompleted();
    }

    public boolean isCancelled() {
        synchronized (a) {
            return cancelled;
        }
    }

    public boolean m() {
        return isCancelled();
    }

    public boolean isFaulted() {
        synchronized (a) {
            return e != null;
        }
    }

    public boolean o() {
        return isFaulted();
    }

    public TResult getResult() {
        synchronized (a) {
            return result;
        }
    }

    public TResult l() {
        return getResult();
    }

    public TResult get() {
        return getResult();
    }

    public Exception getError() {
        synchronized (a) {
            if (e != null) {
                f = true;
            }
            return e;
        }
    }

    public Exception k() {
        return getError();
    }

    public void waitForCompletion() throws InterruptedException {
        synchronized (a) {
            while (!b) {
                a.wait();
            }
        }
    }

    /** Waits at most the given time; returns whether the task completed. */
    public boolean withTimeout(long duration, TimeUnit unit) throws InterruptedException {
        long deadline = System.nanoTime() + unit.toNanos(duration);
        synchronized (a) {
            while (!b) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    return false;
                }
                TimeUnit.NANOSECONDS.timedWait(a, left);
            }
            return true;
        }
    }

    /** Runs the continuation on the executor once this task completes; its return value is the result. */
    public Task continueWith(final Continuation continuation, final Executor executor, final CancellationSignal signal) {
        final Task next = new Task();
        whenDone(() -> execute(next, executor, () -> {
            if (signal != null && signal.isCancellationRequested()) {
                next.trySetCancelled();
                return;
            }
            next.r(continuation.then(this));
        }));
        return next;
    }

    public Task e(Continuation continuation, Executor executor, CancellationSignal signal) {
        return continueWith(continuation, executor, signal);
    }

    /** Like continueWith, but the continuation returns a task whose outcome becomes the outcome. */
    public Task continueWithTask(final Continuation continuation, final Executor executor, final CancellationSignal signal) {
        final Task next = new Task();
        whenDone(() -> execute(next, executor, () -> {
            if (signal != null && signal.isCancellationRequested()) {
                next.trySetCancelled();
                return;
            }
            Task inner = (Task) continuation.then(this);
            if (inner == null) {
                next.r(null);
                return;
            }
            inner.whenDone(() -> {
                if (signal != null && signal.isCancellationRequested() || inner.isCancelled()) {
                    next.trySetCancelled();
                } else if (inner.isFaulted()) {
                    next.trySetError(inner.getError());
                } else {
                    next.r(inner.getResult());
                }
            });
        }));
        return next;
    }

    public Task g(Continuation continuation, Executor executor, CancellationSignal signal) {
        return continueWithTask(continuation, executor, signal);
    }

    public Task then(Continuation continuation, Executor executor, CancellationSignal signal) {
        return continueWithTask(continuation, executor, signal);
    }

    /** Sets the result unless the task is already complete. */
    public boolean r(Object value) {
        synchronized (a) {
            if (b) {
                return false;
            }
            b = true;
            result = (TResult) value;
            a.notifyAll();
            p();
            return true;
        }
    }

    public boolean trySetCancelled() {
        synchronized (a) {
            if (b) {
                return false;
            }
            b = true;
            cancelled = true;
            a.notifyAll();
            p();
            return true;
        }
    }

    public boolean trySetError(Exception error) {
        synchronized (a) {
            if (b) {
                return false;
            }
            b = true;
            e = error;
            // No notifier for a never-read error is set up here, unlike Bolts when an
            // UnobservedExceptionHandler is installed.
            f = false;
            a.notifyAll();
            p();
            return true;
        }
    }

    /** Runs the waiting continuations; called under the lock once the task completes. */
    public void p() {
        synchronized (a) {
            for (Runnable continuation : continuations) {
                continuation.run();
            }
            continuations = null;
        }
    }

    private void whenDone(Runnable continuation) {
        synchronized (a) {
            if (!b) {
                continuations.add(continuation);
                return;
            }
        }
        continuation.run();
    }

    private interface Step {
        void run() throws Exception;
    }

    private static void execute(Task next, Executor executor, Step step) {
        try {
            executor.execute(() -> {
                try {
                    step.run();
                } catch (CancellationException e) {
                    next.trySetCancelled();
                } catch (Exception e) {
                    next.trySetError(e);
                }
            });
        } catch (Exception e) {
            // The executor's rejection becomes the error as is, where Bolts wraps it in
            // ExecutorException.
            next.trySetError(e);
        }
    }
}
