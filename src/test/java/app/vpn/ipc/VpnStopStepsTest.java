/*
 * Exercises the end of the stop sequence one step at a time. VpnStopStep instances are chained on
 * tasks, followed by a VpnCallbackStep that reports to a listener, and TaskRunnable is used for a
 * lost transport. Every controller starts CONNECTED and carries a listener that records published
 * states. The published and told fields are shared across loop iterations, so each scenario clears
 * them or removes its own entries. All chains use Task.IMMEDIATE_EXECUTOR, so outcomes can be
 * checked as soon as the chain is built.
 */
package app.vpn.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.anchorfree.vpnsdk.vpnservice.VpnController;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import callbacks.RunnableListener;
import callbacks.VpnStateListener;
import errors.VpnException;
import tasks.Task;

/** The end of the stop sequence: the transport stops, the VPN ends IDLE or PAUSED, the caller is told. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VpnStopStepsTest {

    /**
     * States in the order listeners get them; the last entry is the final published state.
     */
    private final List<j_2> published = new ArrayList<>();
    /**
     * Listener messages: "complete" or an error's message text.
     */
    private final List<String> told = new ArrayList<>();

    @Test
    public void stopEndsIdleAndPauseEndsPaused() {
        // The same chain runs once as a stop and once as a pause, each time with a fresh transport
        // and controller.
        for (boolean pausing : new boolean[] {false, true}) {
            published.clear();
            told.clear();
            StoppingTransport transport = new StoppingTransport();
            VpnController controller = controller(transport);
            // Preset to a finished task so the test can see the chain reset it to null.
            controller.pendingStop = Task.forResult(null);

            // The step built with 2 is attached with continueWithTask and the one built with 0
            // with continueWith. Across the whole chain the transport must disconnect exactly
            // once, and the final task's result must equal the pausing flag.
            Task done = Task.forResult(null)
                    .continueWithTask(new VpnStopStep(controller, pausing, 2), Task.IMMEDIATE_EXECUTOR, null)
                    .continueWith(new VpnStopStep(controller, pausing, 0), Task.IMMEDIATE_EXECUTOR, null)
                    .continueWith(new VpnCallbackStep(controller, pausing, listener()), Task.IMMEDIATE_EXECUTOR, null);

            // A pause must end PAUSED and a stop IDLE, and the holder's state and the last
            // published state must agree.
            j_2 end = pausing ? j_2.PAUSED : j_2.IDLE;
            assertEquals(1, transport.disconnects);
            assertEquals(end, controller.trafficHolder.getState());
            assertEquals(end, published.get(published.size() - 1));
            // Only a full stop cancels reconnecting.
            assertEquals(!pausing, controller.reconnect.cancelled);
            assertNull(controller.pendingStop);
            assertEquals(pausing, done.getResult());
            assertEquals("complete", told.get(0));
        }
    }

    @Test
    public void failedStopStillEndsIdleAndFailuresReachTheCaller() {
        VpnController controller = controller(new StoppingTransport());
        Task failed = Task.forError(new VpnException("transport refused"));

        // Step 0 on a failed task still sets IDLE, so a transport error does not leave the
        // controller showing CONNECTED.
        failed.continueWith(new VpnStopStep(controller, false, 0), Task.IMMEDIATE_EXECUTOR, null);
        assertEquals(j_2.IDLE, controller.trafficHolder.getState());

        // The same failed task is reused, and its error message reaches the listener as is.
        failed.continueWith(new VpnCallbackStep(controller, false, listener()), Task.IMMEDIATE_EXECUTOR, null);
        // A cancelled task is reported with the message of VpnException.vpnStopCanceled(), after
        // the failure's entry.
        Task.cancelled().continueWith(new VpnCallbackStep(controller, false, listener()), Task.IMMEDIATE_EXECUTOR, null);
        assertEquals("transport refused", told.get(0));
        assertEquals(VpnException.vpnStopCanceled().getMessage(), told.get(1));
    }

    @Test
    public void aFailedTransportPausesOnlyWithTheReconnectPolicyOnAndACancelledReconnectStops() {
        // told is not cleared in this loop; each pass removes the entry its own action added.
        for (boolean policy : new boolean[] {false, true}) {
            published.clear();
            VpnController controller = controller(new StoppingTransport());
            controller.reconnect.h = policy;
            // The action appends "reconnect", and the reason and exception are passed as given.
            // The state check below ties the value set on reconnect.h to PAUSED for true and IDLE
            // for false.
            new TaskRunnable(controller, () -> told.add("reconnect"), "a_error", new VpnException("lost")).run();
            // The action runs after the stop either way; only the policy makes the stop a pause.
            assertEquals(policy ? j_2.PAUSED : j_2.IDLE, controller.trafficHolder.getState());
            assertEquals("reconnect", told.remove(told.size() - 1));
        }

        // Reconnecting was cancelled while pausing: the paused VPN stops, and a reconnect that fires is refused.
        published.clear();
        VpnController controller = controller(new StoppingTransport());
        controller.reconnect.h = true;
        // Here the action is the reconnect's own cancel, so cancelling happens during the pause.
        // PAUSED is published first and the state then settles on IDLE.
        new TaskRunnable(controller, controller.reconnect::cancel, "a_error", new VpnException("lost")).run();
        assertEquals(j_2.PAUSED, published.get(0));
        assertEquals(j_2.IDLE, controller.trafficHolder.getState());
        // A start with reason a_reconnect after cancellation ends in the listener's error,
        // carrying vpnConnectCanceled's message.
        controller.start("us", "a_reconnect", true, null, new android.os.Bundle(), listener());
        assertEquals(VpnException.vpnConnectCanceled().getMessage(), told.get(told.size() - 1));
    }

    private VpnController controller(TransportBase transport) {
        // There is no context and no credentials source, which is enough for the stop steps
        // exercised here.
        VpnController controller = new VpnController(null, transport, null, Task.IMMEDIATE_EXECUTOR);
        // The listener is added only after this call, so this first CONNECTED is not recorded in
        // published.
        controller.setState(j_2.CONNECTED, false);
        controller.stateListeners.add(new VpnStateListener() {
            @Override
            public void onStateChanged(j_2 state) {
                published.add(state);
            }

            @Override
            public void vpnError(VpnException error) {
            }
        });
        return controller;
    }

    /**
     * Each call builds a new listener, but all of them write into the shared told list.
     */
    private RunnableListener listener() {
        return new RunnableListener() {
            @Override
            public void complete() {
                told.add("complete");
            }

            @Override
            public void error(VpnException error) {
                told.add(error.getMessage());
            }
        };
    }

    /** Counts its disconnects. */
    static class StoppingTransport extends ScheduledDisconnectTest.TestTransport {
        /**
         * disconnect only counts, so a stop never reaches a real tunnel; the stop tests expect
         * exactly one call.
         */
        int disconnects;

        @Override
        public void disconnect() {
            disconnects++;
        }
    }
}
