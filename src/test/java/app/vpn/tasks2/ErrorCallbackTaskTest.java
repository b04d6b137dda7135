/*
 * Covers two things. The first is stopping through VpnTaskContinuation on a controller stack that
 * wraps a RemoteVpnController whose bound service is a stub. The second is the four reporting
 * modes of ErrorCallbackTask. The stub's stop answers synchronously and every executor is
 * immediate, so each returned task is already finished. The heard list collects what the shared
 * listener is told and is cleared before each run of a mode.
 */
package app.vpn.tasks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import callbacks.RunnableListener;
import errors.VpnException;
import remote.RemoteVpnController;
import remote.ResultCallback;
import remote.StopVpnCallback;
import tasks.Task;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorCallbackTaskTest {

    /**
     * Cleared by run, so each assertion sees only what one mode reported.
     */
    private final List<String> heard = new ArrayList<>();

    private final RunnableListener listener = new RunnableListener() {
        @Override
        public void complete() {
            heard.add("complete");
        }

        @Override
        public void error(VpnException error) {
            heard.add("error " + error.getMessage());
        }
    };

    /** The bound VPN service; its stop answers with the given error, or completes without one. */
    private static com.anchorfree.vpnsdk.vpnservice.f_2 service(final VpnException stopError) {
        // Only g2 acts; every other method returns null or does nothing.
        return new com.anchorfree.vpnsdk.vpnservice.f_2() {
            // Kept in a field so every asBinder call returns the same object.
            private final IBinder binder = new Binder();

            @Override
            public Object c2() {
                return null;
            }

            @Override
            public Object I0() {
                return null;
            }

            @Override
            public void N3() {
            }

            @Override
            public void x0(String virtualLocation, String reason, Bundle extras, ResultCallback callback) {
            }

            @Override
            public void g2(String reason, StopVpnCallback callback) {
                // A null error means the stop completes; otherwise the given exception object is
                // passed on unchanged.
                if (stopError == null) {
                    callback.complete();
                } else {
                    callback.error(stopError);
                }
            }

            @Override
            public void start(String virtualLocation, String reason, Bundle extras, com.anchorfree.vpnsdk.vpnservice.a_2 callback) {
            }

            @Override
            public void addStateListener(com.anchorfree.vpnsdk.vpnservice.e_2 listener) {
            }

            @Override
            public void addTrafficListener(com.anchorfree.vpnsdk.vpnservice.c_2 listener) {
            }

            @Override
            public void removeStateListener(com.anchorfree.vpnsdk.vpnservice.e_2 listener) {
            }

            @Override
            public void removeTrafficListener(com.anchorfree.vpnsdk.vpnservice.c_2 listener) {
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }

    private static Task stop(com.anchorfree.vpnsdk.vpnservice.f_2 service) {
        // The context is null and both executors are immediate, and the stub is set directly as
        // the bound service.
        RemoteVpnController remote = new RemoteVpnController(null, Task.IMMEDIATE_EXECUTOR, Task.IMMEDIATE_EXECUTOR);
        remote.service = service;
        com.anchorfree.sdk.f_2 controller = new com.anchorfree.sdk.f_2(new com.anchorfree.sdk.y_2(remote));
        // apply is given an already completed task, so the continuation runs at once; the cast
        // lets the result be read as a Task.
        return (Task) new VpnTaskContinuation(controller, "user").apply(Task.forResult(null));
    }

    @Test
    public void stoppingTheVpnEndsWithTheServicesAnswer() throws Exception {
        Task stopped = stop(service(null));
        assertTrue(stopped.isCompleted());
        assertFalse(stopped.isFaulted());

        VpnException refused = new VpnException("stop refused");
        Task failed = stop(service(refused));
        // assertSame shows the task ends with the stub's own exception object, not a wrapper
        // around it.
        assertSame(refused, failed.getError());
    }

    /**
     * Attaches ErrorCallbackTask to an already finished task and returns the continuation; whether
     * that continuation faults is decided by the mode.
     */
    private Task run(int mode, Task outcome) {
        heard.clear();
        return outcome.continueWith(new ErrorCallbackTask(listener, mode), Task.IMMEDIATE_EXECUTOR, null);
    }

    @Test
    public void eachModeReportsSuccessErrorAndCancellationItsOwnWay() {
        VpnException failure = new VpnException("no network");
        // Three finished outcomes are built once and reused across all modes.
        Task success = Task.forResult("done");
        Task error = Task.forError(failure);
        Task cancelled = Task.cancelled();

        // Mode 0 reports both outcomes and never fails the chain; a cancellation counts as done.
        assertFalse(run(0, success).isFaulted());
        assertEquals(Arrays.asList("complete"), heard);
        assertFalse(run(0, error).isFaulted());
        assertEquals(Arrays.asList("error no network"), heard);
        // In mode 0 a cancellation is heard as complete, not as an error.
        run(0, cancelled);
        assertEquals(Arrays.asList("complete"), heard);

        // Mode 1 reports completion whatever happened.
        run(1, error);
        assertEquals(Arrays.asList("complete"), heard);

        // Mode 2 (stop) reports the error and fails the chain with it.
        Task stopFailed = run(2, error);
        assertEquals(Arrays.asList("error no network"), heard);
        assertSame(failure, stopFailed.getError());
        // In mode 2 a cancellation is still reported as complete.
        run(2, cancelled);
        assertEquals(Arrays.asList("complete"), heard);

        // The default mode (start) reports only errors; success and cancellation stay silent.
        run(3, success);
        run(3, cancelled);
        assertTrue(heard.isEmpty());
        run(3, error);
        assertEquals(Arrays.asList("error no network"), heard);
    }
}
