/*
 * Adds or removes one state callback in the service's callback store as a queued action, without
 * sending the callback any initial notification.
 */
package app.vpn.ipc;

import com.anchorfree.vpnsdk.vpnservice.e_2;
import com.anchorfree.vpnsdk.vpnservice.g_2;

/**
 * Registers (type 0) or unregisters a state callback in the service's callback store.
 */
public final class StateCallbackRegistrationTask implements Runnable {

    public final int type;
    public final g_2 service;
    public final e_2 callback;

    public StateCallbackRegistrationTask(g_2 service, e_2 callback, int type) {
        this.type = type;
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.service.v.E.stateCallbacks.register(this.callback);
                return;
            default:
                // Any type other than 0 unregisters, negative values included.
                this.service.v.E.stateCallbacks.unregister(this.callback);
        }
    }
}
