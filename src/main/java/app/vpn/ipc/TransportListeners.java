/*
 * Both helpers accept a listener and event values and ignore all of them, so calling them has no
 * effect.
 */
package app.vpn.ipc;

import android.os.Parcelable;

/**
 * No-op handlers for {@link TransportListener} events.
 */
public final class TransportListeners {

    public static void dispatchData(TransportListener listener, Parcelable data) {}
    public static void dispatchTraffic(TransportListener listener, long bytesTx, long bytesRx) {}
}
