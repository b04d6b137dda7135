/*
 * Callbacks a transport fires when it stops, changes state, receives data or updates its traffic
 * counters.
 */
package app.vpn.ipc;

import android.os.Parcelable;

import app.vpn.common.ConnectionState;

public interface TransportListener {
    void onStopped();
    void onStateChanged(ConnectionState state);

    void onDataReceived(Parcelable data);

    void onTrafficUpdated(long bytesTx, long bytesRx);
}
