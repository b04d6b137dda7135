/*
 * Tests that a VPN state dispatcher passes each state change and each error to every listener, in
 * list order. It must also post one event per call to the bus. The lists are checked right after
 * the calls, so delivery through Task.IMMEDIATE_EXECUTOR has to finish before each dispatcher call
 * returns.
 */
package net.dalvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.anchorfree.sdk.l_2;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.vpn.tasks2.VpnErrorEvent;
import app.vpn.tasks2.VpnStateEvent;
import callbacks.VpnStateListener;
import errors.VpnException;
import logging.Logger2;
import tasks.Task;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VpnStateDispatcherTest {

    /**
     * Both listeners append here with their name first, so one list records the order across
     * listeners and calls.
     */
    private final List<String> heard = new ArrayList<>();

    private VpnStateListener listener(final String name) {
        return new VpnStateListener() {
            @Override
            public void onStateChanged(j_2 state) {
                heard.add(name + " " + state);
            }

            @Override
            public void vpnError(VpnException error) {
                heard.add(name + " " + error.getMessage());
            }
        };
    }

    @Test
    public void everyListenerGetsTheStateAndTheErrorOnceAndTheEventBusBoth() {
        l_2 bus = new l_2();
        List<Object> posted = new ArrayList<>();
        bus.a.add(posted::add);
        VpnStateDispatcher dispatcher = new VpnStateDispatcher(Arrays.asList(listener("a"), listener("b")), bus,
                new Logger2("VpnStateDispatcherTest"), Task.IMMEDIATE_EXECUTOR);

        dispatcher.onStateChanged(j_2.CONNECTED);
        dispatcher.vpnError(new VpnException("tunnel down"));

        // The state reaches both listeners before the error reaches either, each time in the order
        // the listeners were given.
        assertEquals(Arrays.asList("a CONNECTED", "b CONNECTED", "a tunnel down", "b tunnel down"), heard);
        // One event per dispatcher call, not per listener: two calls give two events, state first.
        assertEquals(2, posted.size());
        assertTrue(posted.get(0) instanceof VpnStateEvent);
        assertTrue(posted.get(1) instanceof VpnErrorEvent);
    }
}
