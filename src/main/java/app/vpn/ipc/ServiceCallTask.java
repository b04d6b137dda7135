package app.vpn.ipc;

import android.os.Bundle;
import android.os.RemoteException;

import errors.VpnException;

import com.anchorfree.vpnsdk.vpnservice.a_2;
import com.anchorfree.vpnsdk.vpnservice.g_2;

import java.util.Objects;

public final class ServiceCallTask implements Runnable {
    public final g_2 service;
    public final String name;
    public final String token;
    public final Bundle extras;
    public final a_2 callback;

    public ServiceCallTask(g_2 service, String name, String token, Bundle extras, a_2 callback) {
        this.service = service;
        this.name = name;
        this.token = token;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public final void run() {
        g_2 client = this.service;
        String name = this.name;
        String token = this.token;
        Bundle extras = this.extras;
        a_2 callback = this.callback;
        Objects.requireNonNull(client);
        // A failure is logged and reported to the callback. The callback is used without a null
        // check, so it must be non-null.
        try {
            client.v.k(name, token, extras, callback);
        } catch (Throwable e) {
            try {
                client.x.error(e);
                callback.L0(new ExceptionParcel(VpnException.cast(e)));
            } catch (RemoteException exc) {
                // If reporting fails, the original error is rethrown unchecked and the
                // RemoteException is dropped.
                throw new RuntimeException(e);
            }
        }
    }
}
