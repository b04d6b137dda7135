/*
 * Three small controller steps, chosen by action. Action 0 returns the traffic holder's current
 * state. Action 1 detaches the controller's transport listener and removes its text listener from
 * the broadcaster. Any other action moves the controller to CONNECTING_CREDENTIALS and returns
 * null. Only action 1 uses the previous task, which it passes on unchanged.
 */
package app.vpn.ipc;

import java.util.Objects;

import com.anchorfree.vpnsdk.vpnservice.VpnController;
import com.anchorfree.vpnsdk.vpnservice.j_2;
import listeners.TextBroadcaster;
import listeners.TextListener;
import logging.Logger2;
import tasks.Continuation;
import tasks.Task;

public final class VpnTaskStep implements Continuation {

    // selects which step then() runs
    public final int action;
    public final VpnController controller;

    public VpnTaskStep(VpnController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final Object then(Task task) {
        switch (action) {
            case 0:
                return this.controller.trafficHolder.getState();
            case 1: {
                Logger2 logger = controller.logger;
                Logger2.output.log(logger.tag, "unsubscribeFromTransport");
                TransportBase transport = controller.transport;
                // A null transport throws before anything is removed. A null broadcaster throws
                // only after the transport listener is already gone.
                Objects.requireNonNull(transport);
                transport.removeListener(controller.transportListener);
                TextBroadcaster broadcaster = controller.textBroadcaster;
                Objects.requireNonNull(broadcaster);
                TextListener textListener = controller.textListener;
                broadcaster.listeners.remove(textListener);
                return task;
            }
            default: {
                controller.setState(j_2.CONNECTING_CREDENTIALS, false);
                return null;
            }
        }
    }
}
