/*
 * Runs on a worker as a single action chosen by type, touching the traffic callback list in the
 * CallbackStore reached through the service; only a type of 0 registers, and any other value
 * unregisters.
 */
package app.vpn.ipc;

import android.os.RemoteException;

import app.vpn.service.CallbackStore;

import com.anchorfree.vpnsdk.vpnservice.c_2;
import com.anchorfree.vpnsdk.vpnservice.g_2;

/**
 * Registers (type 0) or unregisters a traffic callback in the service's callback store.
 * On registration the callback immediately receives the current traffic numbers.
 */
public final class CallbackRegistrationTask implements Runnable {

    public final int type;
    public final g_2 service;
    public final c_2 callback;

    public CallbackRegistrationTask(g_2 service, c_2 callback, int type) {
        this.type = type;
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                CallbackStore store = this.service.v.E;
                store.trafficCallbacks.register(this.callback);
                try {
                    TrafficStats stats = store.traffic.stats;
                    // If this remote call throws RemoteException, the error is only logged and the
                    // callback stays registered, because registration already happened on the line
                    // above.
                    this.callback.M(stats.bytesTx, stats.bytesRx);
                } catch (RemoteException e) {
                    store.logger.error(e);
                }
                return;
            default:
                // Any type other than 0 reaches this branch, negative values included.
                this.service.v.E.trafficCallbacks.unregister(this.callback);
        }
    }
}
