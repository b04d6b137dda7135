/*
 * Runs one service start whose credentials always fail, and records in one list both the states
 * the controller publishes and what the caller's listener hears. The controller is built by hand
 * with a credentials lambda that returns a failed task and an immediate executor. It is given the
 * service and a state listener before it is assigned onto the service. As a result, the whole
 * chain finishes inside the connect call and can be asserted right after it.
 */
package app.vpn.ipc;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.VpnController;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import callbacks.RunnableListener;
import callbacks.VpnStateListener;
import errors.VpnException;
import tasks.Task;

/** The service's start call through the controller's start chain up to the credentials: the VPN permission is asked from the controller's state, and refused credentials end the start with their error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VpnStartChainTest {

    @Test
    public void refusedCredentialsEndTheStartWithTheirError() {
        // Both listeners write here, so the order of entries shows how published states and the
        // caller's result interleave.
        List<String> told = new ArrayList<>();
        // create() runs the service's onCreate before the test touches any of its fields.
        AFVpnService service = Robolectric.buildService(AFVpnService.class).create().get();
        service.F = new AFVpnService.Foreground(false, null);
        // The user has granted the VPN permission: VpnService.prepare has nothing to ask.
        ShadowVpnService.setPrepareResult(null);
        // The lambda ignores its extras and token and always returns an already failed task. With
        // Task.IMMEDIATE_EXECUTOR the failure travels on the calling thread, so no waiting is
        // needed before the assertion.
        VpnController controller = new VpnController(RuntimeEnvironment.getApplication(), new tunnel.PlainTransport("hydra"),
                (extras, token) -> Task.forError(new VpnException("credentials refused")), Task.IMMEDIATE_EXECUTOR);
        controller.service = service;
        // Only state names are recorded; vpnError is left empty, so the error text can reach the
        // list only through the connect callback.
        controller.stateListeners.add(new VpnStateListener() {
            @Override
            public void onStateChanged(j_2 state) {
                told.add(state.name());
            }

            @Override
            public void vpnError(VpnException e) {
            }
        });

        service.N = controller;
        // With prepare returning null, no permission screen is needed, so the chain goes on to the
        // credentials step without any user step.
        service.connect("us", "m_ui", false, null, new Bundle(), new RunnableListener() {
            @Override
            public void complete() {
                told.add("complete");
            }

            @Override
            public void error(VpnException e) {
                told.add(e.getMessage());
            }
        });

        // The permission phase is published, then the refusal publishes ERROR, and only after that
        // does the caller's error callback get the message. No CONNECTING_CREDENTIALS entry
        // appears and complete is never called.
        assertEquals(List.of("CONNECTING_PERMISSIONS", "ERROR", "credentials refused"), told);
    }
}
