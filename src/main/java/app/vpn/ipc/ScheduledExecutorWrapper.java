/*
 * Decorates a ScheduledExecutorService so that plain execute calls are wrapped in a
 * DispatchRunnable bound to this wrapper before they reach the delegate. Every other method,
 * including submit, invokeAll, invokeAny and each schedule variant, passes its arguments straight
 * through, so those tasks run unwrapped. Lifecycle calls such as shutdown and awaitTermination
 * also go to the delegate, so the wrapper keeps no state of its own beyond its two fields.
 */
package app.vpn.ipc;

import logging.Logger2;
import app.vpn.tasks.DispatchRunnable;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ScheduledExecutorWrapper implements ScheduledExecutorService {

    public final ScheduledExecutorService delegate;
    public final Logger2 tracker;

    public ScheduledExecutorWrapper(final ScheduledExecutorService delegate, final Logger2 tracker) {
        this.delegate = delegate;
        this.tracker = tracker;
    }

    @Override
    public boolean awaitTermination(final long timeout, final TimeUnit unit)
            throws InterruptedException {
        // Waits on the delegate, so it can return true only after shutdown was called on that
        // delegate, whether through this wrapper or directly.
        return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public void execute(final Runnable command) {
        // This is the only entry point that wraps; code that relies on the DispatchRunnable must
        // call execute, because submit hands the raw task to the delegate.
        delegate.execute(new DispatchRunnable(this, command));
    }

    @Override
    public <T> List<Future<T>> invokeAll(
            final Collection<? extends Callable<T>> tasks
    ) throws InterruptedException {
        return delegate.invokeAll(tasks);
    }

    @Override
    public <T> List<Future<T>> invokeAll(
            final Collection<? extends Callable<T>> tasks,
            final long timeout,
            final TimeUnit unit
    ) throws InterruptedException {
        return delegate.invokeAll(tasks, timeout, unit);
    }

    @Override
    public <T> T invokeAny(
            final Collection<? extends Callable<T>> tasks
    ) throws InterruptedException, ExecutionException {
        return delegate.invokeAny(tasks);
    }

    @Override
    public <T> T invokeAny(
            final Collection<? extends Callable<T>> tasks,
            final long timeout,
            final TimeUnit unit
    )
            throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(tasks, timeout, unit);
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public ScheduledFuture<?> schedule(
            final Runnable command,
            final long delay,
            final TimeUnit unit
    ) {
        // Delayed and periodic tasks skip the DispatchRunnable wrapping that execute applies.
        return delegate.schedule(command, delay, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(
            final Callable<V> callable,
            final long delay,
            final TimeUnit unit
    ) {
        return delegate.schedule(callable, delay, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(
            final Runnable command,
            final long initialDelay,
            final long period,
            final TimeUnit unit
    ) {
        return delegate.scheduleAtFixedRate(command, initialDelay, period, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(
            final Runnable command,
            final long initialDelay,
            final long delay,
            final TimeUnit unit
    ) {
        return delegate.scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }

    @Override
    public void shutdown() {
        // Shutting down here shuts down the delegate itself, which affects any other holder of
        // that same delegate.
        delegate.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        // Returns whatever the delegate reports; the delegate never saw the commands given to
        // execute, only their wrappers.
        return delegate.shutdownNow();
    }

    @Override
    public Future<?> submit(final Runnable task) {
        // Unlike execute, the task reaches the delegate unwrapped, and the returned Future comes
        // straight from it.
        return delegate.submit(task);
    }

    @Override
    public <T> Future<T> submit(final Runnable task, final T result) {
        return delegate.submit(task, result);
    }

    @Override
    public <T> Future<T> submit(final Callable<T> task) {
        return delegate.submit(task);
    }
}
