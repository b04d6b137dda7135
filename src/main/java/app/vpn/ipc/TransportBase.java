/*
 * Base for transports: subclasses must supply the name, status, connect and disconnect, while
 * optional operations such as pause, updateConfig or handleCommand throw
 * UnsupportedOperationException unless overridden. It keeps a listener list and offers notify
 * methods that pass each event to every registered listener on the caller's thread.
 */
package app.vpn.ipc;

import android.os.Bundle;
import android.os.Parcelable;

import app.vpn.common.ConnectionState;
import app.vpn.common.TransportException;
import app.vpn.data.ConnectRequest;

import com.anchorfree.sdk.exceptions.InvalidTransportException;

import vpn.client.NetworkInfoProvider;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class TransportBase {

    /**
     * CopyOnWriteArrayList lets listeners be added or removed while a notify loop runs; the loop
     * keeps iterating the snapshot taken when it started.
     */
    public List<TransportListener> listeners = new CopyOnWriteArrayList<>();

    public abstract String getName();

    public void onReset() {
        // do nothing
    }

    public abstract ConfigStore getStatus();

    public void pause() {
        throw new UnsupportedOperationException();
    }

    public abstract void connect(ConnectRequest request, ConnectParams params) throws InvalidTransportException, TransportException;

    public int getVersion() {
        throw new UnsupportedOperationException();
    }

    public int getIntProperty(String key) {
        throw new UnsupportedOperationException();
    }

    public abstract void disconnect();

    public void updateConfig(ConnectRequest request) {
        throw new UnsupportedOperationException();
    }

    public void addListener(TransportListener listener) {
        // Duplicates are allowed, so a listener added twice hears each event twice, and a single
        // remove drops only one occurrence.
        listeners.add(listener);
    }

    public List<NetworkInfoProvider> getStatistics() {
        // The list from Collections.emptyList is immutable, so callers must not add to it.
        return Collections.emptyList();
    }

    public void removeListener(TransportListener listener) {
        listeners.remove(listener);
    }

    /**
     * Unlike the other notify methods, this one is not final, so a subclass may change how a stop
     * is reported.
     */
    public void notifyStopped() {
        for (TransportListener listener : listeners) {
            listener.onStopped();
        }
    }

    public final void notifyStateChanged(ConnectionState state) {
        for (TransportListener listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    public final void notifyTrafficChanged(long bytesTx, long bytesRx) {
        for (TransportListener listener : listeners) {
            listener.onTrafficUpdated(bytesTx, bytesRx);
        }
    }

    public final void notifyDataReceived(Parcelable payload) {
        for (TransportListener listener : listeners) {
            listener.onDataReceived(payload);
        }
    }

    public void onMessage(String message, String payload) {
    }

    public void handleCommand(int what, Bundle data) {
        throw new UnsupportedOperationException();
    }

    public void onExtras(Bundle bundle) {
        // Do Nothing
    }
}
