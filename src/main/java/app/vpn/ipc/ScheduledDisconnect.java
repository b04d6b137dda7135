package app.vpn.ipc;

import android.os.Parcelable;

import app.multi.TaggedWrapper;

import com.anchorfree.vpnsdk.vpnservice.VpnController;

import app.vpn.common.ConnectionState;

import java.util.concurrent.ScheduledFuture;

/**
 * Cancels the pending scheduled task and completes the wrapped result
 * when the transport fails or stops.
 */
public class ScheduledDisconnect implements TransportListener {

    public final ScheduledFuture future;
    public final TaggedWrapper listener;

    public ScheduledDisconnect(VpnController controller,
                               ScheduledFuture future,
                               TaggedWrapper wrapper) {
        this.future = future;
        this.listener = wrapper;
    }

    @Override
    public void onTrafficUpdated(long tx, long rx) {
        TransportListeners.dispatchTraffic(this, tx, rx);
    }

    @Override
    public void onDataReceived(Parcelable parcelable) {
        TransportListeners.dispatchData(this, parcelable);
    }

    @Override
    public void onStateChanged(ConnectionState state) {
        // future may be null. cancel(false) lets a task that is already running finish rather than
        // interrupting it.
        if (future != null) {
            future.cancel(false);
        }
        // Any reported state completes the wrapper with that state as its error, unless it is
        // already complete.
        listener.trySetException(state);
    }

    @Override
    public void onStopped() {
        if (future != null) {
            future.cancel(false);
        }
        // Stopping completes the wrapper with a null result, unless it is already complete.
        listener.trySetResult(null);
    }
}
