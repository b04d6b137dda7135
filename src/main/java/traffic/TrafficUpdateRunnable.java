/*
 * Moves one traffic reading, the sent and received byte counts, from ExecutorCallbacks onto its
 * executor. The counts are fixed at construction, so each posted task reports the values of its
 * own update.
 */
package traffic;

import app.vpn.ipc.ExecutorCallbacks;

/**
 * The traffic update that ExecutorCallbacks posts to its executor: on run it hands the counters to
 * the wrapped transport listener.
 */
public final class TrafficUpdateRunnable implements Runnable {
    public final ExecutorCallbacks callbacks;
    public final long tx;
    public final long rx;

    public TrafficUpdateRunnable(ExecutorCallbacks callbacks, long tx, long rx) {
        this.callbacks = callbacks;
        this.tx = tx;
        this.rx = rx;
    }

    @Override
    public final void run() {
        callbacks.delegate.onTrafficUpdated(tx, rx);
    }
}
