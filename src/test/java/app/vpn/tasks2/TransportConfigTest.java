/*
 * Tests how a transport continuation turns a finished list of transport configs into a holder. It
 * picks a config by name, builds the credentials source class that config names through a
 * five-argument constructor, and gives back the same source on a later pick with the same key. The
 * two nested source classes only keep the callbacks they receive. This lets the test see which
 * class was built and what it was given.
 */
package app.vpn.tasks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.i0_2;
import com.anchorfree.sdk.j0_2;
import com.anchorfree.sdk.r_2;
import com.anchorfree.sdk.u_2;
import com.anchorfree.sdk.w_2;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import factory.TransportFactoryHolder;
import tasks.CancellationSignal;
import tasks.Task;
import transport.TransportHolder;
import transport.TransportProvider;
import v3.ClassSpec;
import w3.CredentialsSource;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransportConfigTest {

    /** A credentials source built the way the SDK builds the one a transport config names. */
    public static class HydraSource implements CredentialsSource {
        public final VpnServiceCallbacks api;

        /**
         * The parameter list must stay exactly like this. The last case shows that a class without
         * such a constructor yields a holder whose source is null.
         */
        public HydraSource(Context context, Bundle extras, VpnServiceCallbacks api, w_2 loader, i0_2 storage) {
            this.api = api;
        }

        @Override
        public Task load(Bundle extras, CancellationSignal token) {
            // Loads nothing: the tests only check which source is built, never what it loads.
            return Task.forResult(null);
        }
    }

    /**
     * A subclass, so the picked config can be told by the source's class while api stays reachable
     * through a HydraSource cast.
     */
    public static class OpenVpnSource extends HydraSource {
        public OpenVpnSource(Context context, Bundle extras, VpnServiceCallbacks api, w_2 loader, i0_2 storage) {
            super(context, extras, api, loader, storage);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final i0_2 storage = new i0_2(new r_2(context.getSharedPreferences("test", Context.MODE_PRIVATE)));
    private final TransportProvider provider = new TransportProvider(storage, null, new TransportFactoryHolder(context));

    private static TransportConfig config(String name, Class<?> source) {
        // Only the source class varies between configs, and it is the only ClassSpec the
        // assertions look at.
        return new TransportConfig(name, ClassSpec.b(Object.class), ClassSpec.b(source));
    }

    private TransportHolder pick(String name, List<TransportConfig> configs) {
        ClientInfo.b_2 client = ClientInfo.newBuilder();
        client.a = "carrier";
        client.b.add("https://backend.example");
        // Every pick uses carrier "carrier" and one backend URL. So all picks in a test share the
        // transport-backend-carrier key that the reuse check depends on.
        TransportTaskContinuation step = new TransportTaskContinuation(provider, name, client.a(), new w_2(new u_2(storage.d), new Gson()));
        // apply is given an already finished task of configs, so its result can be cast to a
        // holder straight away.
        return (TransportHolder) step.apply(Task.forResult(configs));
    }

    @Test
    public void theNamedConfigGivesTheCredentialsSourceOfTheClassItNames() {
        j0_2.a(context);
        List<TransportConfig> configs = Arrays.asList(config("hydra", HydraSource.class), config("openvpn_udp", OpenVpnSource.class));

        TransportHolder openVpn = pick("openvpn_udp", configs);
        assertEquals("openvpn_udp", openVpn.config.getName());
        assertEquals(OpenVpnSource.class, openVpn.source.getClass());
        // The api handed to the constructor must already report ready when the holder comes back.
        assertTrue(((HydraSource) openVpn.source).api.isReady());
        // Built once per transport, backend and carrier.
        assertSame(openVpn.source, pick("openvpn_udp", configs).source);

        // No name picks the first config; an unknown name picks none.
        assertEquals(HydraSource.class, pick("", configs).source.getClass());
        // An unknown name gives no holder at all. The broken case below gives a holder whose
        // source is null, so the two are checked differently.
        assertNull(pick("wireguard", configs));

        // A class without the SDK's constructor gives a holder without a source.
        assertNull(pick("broken", Arrays.asList(config("broken", Object.class))).source);
    }
}
