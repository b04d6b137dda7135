/*
 * Continues a stop once the current state is known. A cancelled or faulted state task is passed on
 * as such. Otherwise the traffic holder is reset, and the controller moves to DISCONNECTING or,
 * when pausing, the holder's state is set to PAUSED under its lock. In CONNECTING_PERMISSIONS the
 * sequence goes straight to VpnStopStep action 1, which starts the shadow activity with
 * extra:stop. In any other state, session stop work runs when forceStop is set, and VpnStopStep
 * action 2 is chained to disconnect the transport.
 */
package app.vpn.ipc;

import java.util.Objects;

import com.anchorfree.vpnsdk.vpnservice.VpnController;
import com.anchorfree.vpnsdk.vpnservice.j_2;
import holders.TrafficHolder;
import holders.VpnHolder;
import logging.Logger2;
import app.vpn.tasks.f_2;
import o3.k_2;
import tasks.Continuation;
import tasks.Task;
import workers.StopSessionContinuation;
import app.vpn.tasks2.VpnWorkItem;

public final class VpnStopAfterStateStep implements Continuation {

    public final VpnController controller;
    public final boolean pausing;
    public final Exception cause;
    public final Task stateResult;
    public final boolean forceStop;
    public final String reason;

    public VpnStopAfterStateStep(VpnController controller,
                                 boolean pausing,
                                 Exception cause,
                                 Task stateResult,
                                 boolean forceStop,
                                 String reason) {
        this.controller = controller;
        this.pausing = pausing;
        this.cause = cause;
        this.stateResult = stateResult;
        this.forceStop = forceStop;
        this.reason = reason;
    }

    @Override
    public final Object then(Task task) {
        Logger2 logger = controller.logger;
        Logger2.output.log(logger.tag, "stop step after getting state");
        if (task.isCancelled()) {
            return Task.CANCELLED;
        } else if (task.isFaulted()) {
            return Task.forError(task.getError());
        }
        j_2 state = (j_2) task.getResult();
        Objects.requireNonNull(state);

        // The reset happens for both a stop and a pause, before any state change.
        controller.vpnHolder.trafficHolder.reset();

        if (!pausing) {
            controller.setState(j_2.DISCONNECTING, true);
        } else {
            TrafficHolder holder = controller.trafficHolder;
            // The holder is locked while its state is written, matching the synchronized write in
            // VpnStopStep.
            synchronized (holder) {
                holder.state = j_2.PAUSED;
            }
        }

        controller.logger.info("Stop vpn called in service on state " + state + " exception " + cause);

        // stateResult is a second task. Its result, a k_2 or null, decides below whether session
        // work is queued.
        k_2 stopTask = (k_2) stateResult.getResult();
        controller.logger.info("stopVpnBaseOnCurrentState(" + state + ", " + reason + ", " + controller.executor + ")");

        if (j_2.CONNECTING_PERMISSIONS.equals(state)) {
            return Task.forResult(null)
                    .continueWith(new VpnStopStep(controller, pausing, 1), Task.IMMEDIATE_EXECUTOR, null);
        }

        VpnHolder vpnHolder = controller.vpnHolder;
        Task stopped;
        if (forceStop) {
            if (stopTask != null) {
                f_2 session = vpnHolder.session;
                Objects.requireNonNull(session);
                TrafficStats info = vpnHolder.connection.info;
                // The session work and its d2.k_2 continuation with StopSessionContinuation both
                // run on session.scheduler.
                Task work = Task.call(new VpnWorkItem(session, stopTask, info, cause, reason), session.scheduler);
                StopSessionContinuation next = new StopSessionContinuation(session, cause);
                stopped = work.continueWithTask(new d2.k_2(work, null, next), session.scheduler, null);
            } else {
                stopped = Task.forResult(null);
            }
        } else {
            // Without forceStop, the next step gets a faulted task carrying a plain
            // RuntimeException. VpnStopStep action 2 never reads its task, so it still disconnects
            // the transport.
            stopped = Task.forError(new RuntimeException());
        }

        return stopped.continueWithTask(new VpnStopStep(controller, pausing, 2), Task.IMMEDIATE_EXECUTOR, null);
    }
}
