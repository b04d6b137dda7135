/*
 * Performs one service request on a worker thread and sends any failure back to the remote
 * callback as an ExceptionParcel, instead of letting it escape.
 */
package app.vpn.ipc;

import android.os.Bundle;
import android.os.RemoteException;

import errors.VpnException;

import com.anchorfree.vpnsdk.vpnservice.a_2;
import com.anchorfree.vpnsdk.vpnservice.g_2;


public final class ServiceCallTask implements Runnable {
    public final g_2 service;
    public final String location;
    public final String reason;
    public final Bundle extras;
    public final a_2 callback;

    public ServiceCallTask(g_2 service, String location, String reason, Bundle extras, a_2 callback) {
        this.service = service;
        this.location = location;
        this.reason = reason;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            service.v.k(location, reason, extras, callback);
        } catch (Throwable e) {
            try {
                service.x.error(e);
                callback.L0(new ExceptionParcel(VpnException.cast(e)));
            } catch (RemoteException exc) {
                // The original error escapes only when reporting it fails, and it leaves wrapped
                // as an unchecked exception.
                throw new RuntimeException(e);
            }
        }
    }
}
