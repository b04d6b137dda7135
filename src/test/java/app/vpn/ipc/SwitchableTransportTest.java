/*
 * Robolectric tests of SwitchableTransport. It picks a transport by name, builds it through the
 * TransportFactory class in the matching TransportConfig, keeps it, and forwards connect,
 * disconnect, extras and status calls to it. setUp registers hydra, openvpn_tcp and broken
 * factories in the c0_2 config map and stores hydra and openvpn_tcp as the transport list in the
 * "sdk" preferences. Every transport a factory builds adds itself to the static built list, so
 * tests can check how many were made and which calls each received. BrokenFactory always throws
 * and counts its attempts.
 */
package app.vpn.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.c0_2;
import com.anchorfree.sdk.exceptions.InvalidTransportException;
import com.anchorfree.sdk.i0_2;
import com.anchorfree.sdk.r_2;

import app.vpn.data.ConnectRequest;
import app.vpn.tasks2.ConnectionConfig;
import app.vpn.tasks2.ListTransportsCall;
import app.vpn.tasks2.TransportConfig;
import factory.TransportFactory;
import factory.TransportFactoryHolder;
import session.SessionInfo;
import v3.ClassSpec;
import vpn.client.Dispatcher;

/** The switchable transport builds the transport a config names and hands every call to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwitchableTransportTest {

    /** The transports the factories built, in order. */
    static final List<NamedTransport> built = new ArrayList<>();

    /**
     * Its map a is keyed by the names that request extras and session configs refer to.
     */
    private final c0_2 config = new c0_2();
    private i0_2 sdk;
    private SwitchableTransport switchable;

    @Before
    public void setUp() {
        // built and attempts are static, so both are reset before each test.
        built.clear();
        BrokenFactory.attempts = 0;
        TransportConfig hydra = new TransportConfig("hydra", ClassSpec.b(HydraFactory.class), null);
        TransportConfig openvpn = new TransportConfig("openvpn_tcp", ClassSpec.b(OpenVpnFactory.class), null);
        config.a.put("hydra", hydra);
        config.a.put("openvpn_tcp", openvpn);
        config.a.put("broken", new TransportConfig("broken", ClassSpec.b(BrokenFactory.class), null));
        // Stored as the app stores its transport list.
        r_2 prefs = new r_2(RuntimeEnvironment.getApplication().getSharedPreferences("sdk", 0));
        sdk = new i0_2(prefs);
        // The list is serialized with sdk.e and holds hydra and openvpn_tcp; broken is only in the
        // config map.
        prefs.b().c(ListTransportsCall.TRANSPORTS, sdk.e.i(Arrays.asList(hydra, openvpn))).a();
        switchable = new SwitchableTransport(new TransportFactoryHolder(null), config, sdk, null, null, null);
    }

    @Test
    public void connectUsesTheTransportTheExtrasName() throws Exception {
        ConnectRequest request = request("openvpn_tcp");
        ConnectParams params = new ConnectParams();

        // The "extra:transportid" extra selects openvpn_tcp, which is built once and receives the
        // very same request and params objects.
        switchable.connect(request, params);
        switchable.disconnect();

        NamedTransport openvpn = built.get(0);
        assertEquals(1, built.size());
        assertEquals("openvpn_tcp", switchable.getName());
        assertSame(request, openvpn.connected);
        assertSame(params, openvpn.params);
        assertEquals(1, openvpn.disconnects);
    }

    @Test
    public void extrasSelectTheSessionsTransportAndReachIt() throws Exception {
        // A ConnectionConfig entry whose session names hydra; EXTRA_CONFIG pointing at it makes
        // onExtras select that transport.
        config.a.put("session", new ConnectionConfig(new SessionConfig("us", "manual", null, "hydra")));
        Bundle extras = new Bundle();
        extras.putString(c0_2.EXTRA_CONFIG, "session");

        switchable.onExtras(extras);

        NamedTransport hydra = built.get(0);
        assertEquals("hydra", switchable.getName());
        // The extras reach the selected transport as the same Bundle instance.
        assertSame(extras, hydra.extras);
        // Selecting the same name again reuses the transport built for it.
        switchable.connect(request("hydra"), new ConnectParams());
        // Still one entry in built: the hydra transport was not built a second time.
        assertEquals(1, built.size());
        assertTrue(hydra.connected != null);
    }

    @Test
    public void aTransportThatCannotBeBuiltFailsTheConnectAndIsRetried() throws Exception {
        // hydra is built and selected first, so the later failure also replaces a working
        // selection.
        switchable.connect(request("hydra"), new ConnectParams());
        try {
            // The factory's IllegalStateException surfaces as InvalidTransportException.
            switchable.connect(request("broken"), new ConnectParams());
            fail();
        } catch (InvalidTransportException expected) {
        }
        // The failed build leaves no transport: calls fall back to empty answers.
        assertNull(switchable.current);
        assertEquals("", switchable.getName());
        // With no current transport the name is empty, the version 0 and the status has no
        // connections.
        assertEquals(0, switchable.getVersion());
        assertTrue(switchable.getStatus().connections.isEmpty());
        // A session naming no listed transport changes nothing.
        config.a.put("session", new ConnectionConfig(new SessionConfig("us", "manual", null, "wireguard")));
        Bundle extras = new Bundle();
        extras.putString(c0_2.EXTRA_CONFIG, "session");
        switchable.onExtras(extras);
        assertNull(switchable.current);
        // Nothing was cached for the broken name, so selecting it builds again.
        try {
            switchable.connect(request("broken"), new ConnectParams());
            fail();
        } catch (InvalidTransportException expected) {
        }
        // One attempt per connect, so the failed build was not cached.
        assertEquals(2, BrokenFactory.attempts);
    }

    private static ConnectRequest request(String transportId) {
        ConnectRequest request = new ConnectRequest();
        // The transport is chosen from this extra's value.
        request.extras.putString("extra:transportid", transportId);
        return request;
    }

    /** A transport that records the calls it gets. */
    static class NamedTransport extends ScheduledDisconnectTest.TestTransport {
        /**
         * name is fixed at construction; the other fields keep the last request, params and extras
         * received and count disconnects.
         */
        final String name;
        ConnectRequest connected;
        ConnectParams params;
        Bundle extras;
        int disconnects;

        NamedTransport(String name) {
            this.name = name;
            // Adding itself here records every factory call in build order.
            built.add(this);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void connect(ConnectRequest request, ConnectParams params) {
            this.connected = request;
            this.params = params;
        }

        @Override
        public void disconnect() {
            disconnects++;
        }

        @Override
        public void onExtras(Bundle bundle) {
            this.extras = bundle;
        }
    }

    public static class HydraFactory implements TransportFactory {
        @Override
        public TransportBase create(Context context, SessionInfo sessionInfo, Dispatcher executor, Dispatcher callbacks) {
            return new NamedTransport("hydra");
        }
    }

    public static class OpenVpnFactory implements TransportFactory {
        @Override
        public TransportBase create(Context context, SessionInfo sessionInfo, Dispatcher executor, Dispatcher callbacks) {
            return new NamedTransport("openvpn_tcp");
        }
    }

    public static class BrokenFactory implements TransportFactory {
        static int attempts;

        @Override
        public TransportBase create(Context context, SessionInfo sessionInfo, Dispatcher executor, Dispatcher callbacks) {
            // The count rises before the throw, so failed builds are counted too.
            attempts++;
            throw new IllegalStateException("no engine");
        }
    }
}
