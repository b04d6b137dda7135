/*
 * Final steps of a stop sequence, chosen by action. Action 0 logs a faulted previous task. On a
 * full stop it then cancels reconnect and sets IDLE; when pausing it sets the traffic holder to
 * DISCONNECTING and reports PAUSED. Either way it clears pendingStop and returns the pausing flag.
 * Action 1 starts StartVPNServiceShadowActivity with extra:stop. Any other action disconnects the
 * transport and returns pausing wrapped in a finished task.
 */
package app.vpn.ipc;

import android.content.Context;
import android.content.Intent;

import com.anchorfree.vpnsdk.reconnect.a_2;
import com.anchorfree.vpnsdk.vpnservice.StartVPNServiceShadowActivity;
import com.anchorfree.vpnsdk.vpnservice.VpnController;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import java.util.Objects;

import holders.TrafficHolder;
import logging.Logger2;
import tasks.Continuation;
import tasks.Task;

public final class VpnStopStep implements Continuation {
    // selects which step then() runs
    public final int action;
    public final VpnController controller;
    public final boolean pausing;

    public VpnStopStep(VpnController controller, boolean pausing, int action) {
        this.action = action;
        this.pausing = pausing;
        this.controller = controller;
    }

    @Override
    public final Object then(Task task) {
        switch (action) {
            case 0: {
                // A fault is only logged; the rest of action 0 still runs, so a failed stop still
                // ends in IDLE or PAUSED.
                if (task.isFaulted()) {
                    controller.logger.error("Stop error: %s message: %s cancelled: %s",
                            task.getError(),
                            task.getError().getMessage(), task.isCancelled());

                }
                controller.logger.debug("Event connection end details sent, notify callbacks; moveToPause: %s", pausing);
                if (!pausing) {
                    a_2 reconnect = controller.reconnect;
                    Objects.requireNonNull(reconnect);
                    // Only a full stop cancels reconnect; a pause leaves it untouched.
                    reconnect.cancel();
                    controller.setState(j_2.IDLE, false);
                } else {
                    TrafficHolder holder = controller.trafficHolder;
                    synchronized (holder) {
                        // This overwrites the PAUSED value that VpnStopAfterStateStep writes to
                        // the holder when pausing. The controller state reported below is still
                        // PAUSED.
                        holder.state = j_2.DISCONNECTING;
                    }
                    controller.setState(j_2.PAUSED, false);
                }
                controller.pendingStop = null;
                controller.logger.debug("Finish stop VPN commands sequence with moveToPause: %s", pausing);

                return pausing;
            }
            case 1: {
                Context context = controller.contextHolder.context;
                context.startActivity(new Intent(context, StartVPNServiceShadowActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("extra:stop", true));
                Logger2 logger = controller.logger;
                Logger2.output.log(logger.tag, "Stop permission dialog");
                return pausing;
            }
            default: {
                TransportBase transport = controller.transport;
                Objects.requireNonNull(transport);
                transport.disconnect();
                // Returns a Task rather than the raw flag because this action is chained with
                // continueWithTask.
                return Task.forResult(pausing);
            }
        }
    }
}
