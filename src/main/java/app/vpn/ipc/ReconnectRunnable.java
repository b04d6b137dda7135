package app.vpn.ipc;

import com.anchorfree.vpnsdk.vpnservice.VpnController;

import callbacks.RunnableListener;

import errors.VpnException;

/**
 * Runs the action and, when reconnecting, reports a cancelled reconnection.
 */
public class ReconnectRunnable implements RunnableListener {

    public final Runnable action;
    public final VpnController service;
    public final boolean reconnect;

    public ReconnectRunnable(VpnController service, Runnable action, boolean reconnect) {
        this.service = service;
        this.action = action;
        this.reconnect = reconnect;
    }

    @Override
    public void complete() {
        // With no action, complete does nothing, and the reconnect check is skipped too.
        if (action != null) {
            action.run();
            if (reconnect) {
                // Checked only after the action has run. When reconnecting was cancelled, a
                // "Reconnection cancelled" error goes to the service.
                if (service.R.cancelled) {
                    service.j("a_error", RunnableListener.EMPTY,
                            VpnException.withMessage("Reconnection cancelled"), false);
                }
            }
        }
    }

    @Override
    public void error(VpnException error) {
        service.u.f(error);
    }
}
