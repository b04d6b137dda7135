/*
 * Runs one VPN connect request as a Runnable so it can be queued on another thread. run() passes
 * the stored location, reason, listener, extras and callback to service.vpnService.connect, with
 * false as its third argument. Any Throwable from that call goes to onError. onError reports it
 * first to service.x and then to serviceCallback.L0, wrapped as an ExceptionParcel around a
 * VpnException.
 */
package app.vpn.ipc;

import android.os.Bundle;
import android.os.RemoteException;

import com.anchorfree.vpnsdk.vpnservice.a_2;
import com.anchorfree.vpnsdk.vpnservice.g_2;

import callbacks.RunnableListener;
import connection.ConnectListener;
import errors.VpnException;

public final class ConnectTask implements Runnable {
    public final g_2 service;
    public final RunnableListener callback;
    public final String location;
    public final String reason;
    public final ConnectListener listener;
    public final Bundle extras;
    public final a_2 serviceCallback;

    public ConnectTask(
            g_2 service,
            String location,
            String reason,
            ConnectListener listener,
            Bundle extras,
            RunnableListener callback,
            a_2 serviceCallback
    ) {
        this.service = service;
        this.location = location;
        this.reason = reason;
        this.listener = listener;
        this.extras = extras;
        this.callback = callback;
        this.serviceCallback = serviceCallback;
    }

    @Override
    public void run() {
        try {
            service.vpnService.connect(location, reason, false, listener, extras, callback);
        } catch (Throwable e) {
            try {
                onError(e);
            } catch (RemoteException ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    /**
     * service.x receives the raw Throwable, while L0 receives VpnException.cast(e). A
     * RemoteException from L0 leaves here and is rethrown unchecked by run().
     */
    private void onError(Throwable e) throws RemoteException {
        service.x.error(e);
        serviceCallback.L0(new ExceptionParcel(VpnException.cast(e)));
    }
}
