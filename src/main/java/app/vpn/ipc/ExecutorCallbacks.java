/*
 * Moves transport events off the calling thread: each callback wraps its arguments in a small
 * Runnable and submits it to the given Executor. The traffic, data and state runnables receive
 * this wrapper, while the stop runnable receives the delegate directly.
 */
package app.vpn.ipc;

import android.os.Parcelable;

import java.util.concurrent.Executor;

import common.StopRunnable;
import app.vpn.server.ServerTask;
import app.vpn.common.ConnectionState;
import app.vpn.tasks.DispatchRunnable;
import traffic.TrafficUpdateRunnable;

public class ExecutorCallbacks implements TransportListener {
    public final TransportListener delegate;
    public final Executor executor;

    /**
     * Neither argument is checked here, so a null executor only fails when the first event
     * arrives.
     */
    public ExecutorCallbacks(TransportListener delegate, Executor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void onTrafficUpdated(long tx, long rx) {
        executor.execute(new TrafficUpdateRunnable(this, tx, rx));
    }

    @Override
    public void onDataReceived(Parcelable data) {
        executor.execute(new DispatchRunnable(this, data));
    }

    @Override
    public void onStateChanged(ConnectionState state) {
        executor.execute(new ServerTask(this, state));
    }

    @Override
    public void onStopped() {
        executor.execute(new StopRunnable(delegate));
    }
}
