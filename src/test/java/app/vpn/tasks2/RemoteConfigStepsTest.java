/*
 * Tests two flows against real SharedPreferences under Robolectric. The first loads the remote
 * config through RemoteConfigLoader with a stubbed ConfigLoader backend. It walks one stored
 * config through loading off, a first load, a fresh hit and stale fallbacks, and reads the stored
 * keys directly. The second updates carrier files through VpnTaskContinuation and a w_2 against a
 * local PartnerBackend. It changes stored versions and deletes a local copy to see which files are
 * fetched again. Events on the l_2 bus are collected into events, and their count and types are
 * the main evidence.
 */
package app.vpn.tasks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.ConfigLoader;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.j_2;
import com.anchorfree.sdk.l_2;
import com.anchorfree.sdk.q_2;
import com.anchorfree.sdk.r_2;
import com.anchorfree.sdk.u_2;
import com.anchorfree.sdk.w_2;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import callbacks.SessionCallback;
import errors.VpnException;
import i2.RemoteConfigResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import partner.PartnerBackend;
import servers.ServerEntry;
import servers.ServerInfo;
import tasks.Task;

/** The rules of the SDK's remote config steps (RemoteConfigTask) and of the carrier file updates (VpnTaskContinuation kind 7). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteConfigStepsTest {
    /**
     * One preferences file for all loads in a test, so anything a load stores is visible to the
     * next one.
     */
    private final q_2 prefs = new r_2(RuntimeEnvironment.getApplication().getSharedPreferences("sdk", Context.MODE_PRIVATE));
    private final l_2 bus = new l_2();
    private final List<Object> events = new ArrayList<>();

    {
        // Registered in the instance initializer, so the bus is recorded from the moment the test
        // object exists.
        bus.a.add(events::add);
    }

    /** The backend's answers: whether loading is on, and the config or the error it gives. */
    private static ConfigLoader backend(final boolean enabled, final RemoteConfigResponse config, final List<String> asked) {
        // asked records each backend call in order, showing whether the enabled check or the load
        // was reached. A null config makes loadConfig fail with "unreachable".
        return new ConfigLoader(new ConfigLoader.Service() {
            @Override
            public void loadConfig(SessionCallback<RemoteConfigResponse> callback) {
                asked.add("load");
                if (config == null) {
                    callback.onError(new VpnException("unreachable"));
                } else {
                    callback.onSuccess(config);
                }
            }

            @Override
            public void checkEnabled(SessionCallback<Boolean> callback) {
                asked.add("enabled");
                callback.onSuccess(enabled);
            }
        });
    }

    private RemoteConfigResponse load(ConfigLoader backend) throws Exception {
        // A new loader is built per call and shares only prefs and bus, so any caching seen across
        // calls comes from the stored preferences.
        RemoteConfigLoader loader = new RemoteConfigLoader(new RemoteConfigRepository(new u_2(prefs), new Gson(), "carrier"),
                "carrier", bus, backend, Task.BACKGROUND_EXECUTOR);
        Task<RemoteConfigResponse> loaded = loader.load();
        loaded.withTimeout(10, TimeUnit.SECONDS);
        return loaded.getResult();
    }

    @Test
    public void theStoredConfigIsUsedWhileFreshAndWhenTheBackendFails() throws Exception {
        List<String> asked = new ArrayList<>();
        // Loading off: an empty config, nothing stored.
        RemoteConfigResponse off = load(backend(false, new RemoteConfigResponse("{\"files\":{}}", 200), asked));
        assertEquals("", off.body);
        assertEquals(Collections.singletonList("enabled"), asked);
        assertNull(prefs.e("pref:config:remote:carrier", null));

        // Loading on: the backend's config is stored with its time, and the bus told.
        asked.clear();
        // With loading on, both calls happen in order, the body is stored, a positive time is
        // saved and the first bus event is a ConfigUpdatedEvent.
        assertEquals("{\"files\":{}}", load(backend(true, new RemoteConfigResponse("{\"files\":{}}", 200), asked)).body);
        assertEquals(java.util.Arrays.asList("enabled", "load"), asked);
        assertTrue(prefs.a("pref:config:remote:time::carrier", 0L) > 0);
        assertTrue(events.get(0) instanceof ConfigUpdatedEvent);

        // Fresh: the stored config, the backend not asked.
        asked.clear();
        // The stub now offers a different body, yet the stored one is returned and asked stays
        // empty, so the stored time counted as fresh.
        assertEquals("{\"files\":{}}", load(backend(true, new RemoteConfigResponse("{\"other\":1}", 200), asked)).body);
        assertTrue(asked.isEmpty());

        // Stale, and the backend fails or answers an error: the stored config stays.
        ((r_2.b_2) prefs.b()).b("pref:config:remote:time::carrier", 1L).a();
        // A failed call and a 500 answer both fall back to the stored body.
        assertEquals("{\"files\":{}}", load(backend(true, null, asked)).body);
        assertEquals("{\"files\":{}}", load(backend(true, new RemoteConfigResponse("{}", 500), asked)).body);
        // events stays at one, so neither fallback is published as an update.
        assertEquals(1, events.size());
    }

    @Test
    public void aFileIsDownloadedWhenItsVersionChangedOrItsCopyIsGone() throws Exception {
        PartnerBackend partner = PartnerBackend.start(0);
        // Downloads are pointed at the local backend; the property is cleared in finally so it
        // does not leak into other tests.
        System.setProperty("files.url", partner.baseUrl());
        try {
            w_2 files = new w_2(new u_2(prefs), new Gson());
            files.c = new j_2(prefs, new FileDownloader(), Task.BACKGROUND_EXECUTOR, null, bus);
            ClientInfo.b_2 client = ClientInfo.newBuilder();
            client.a = "zentetro_vpnmaster";
            ServerInfo server = new ServerInfo();
            ServerEntry entry = new ServerEntry();
            entry.apiPrefix = "us1";
            server.servers.add(entry);
            // A stored response whose body is itself escaped JSON, with the bpl version filled in
            // by format and cnl fixed at 1.
            String stored = "{\"body\":\"{\\\"files\\\":{\\\"bpl\\\":\\\"%s\\\",\\\"cnl\\\":\\\"1\\\"}}\",\"code\":200}";

            ((r_2.b_2) prefs.b()).c("pref:config:remote:zentetro_vpnmaster", String.format(stored, "2")).a();
            // On the first update neither file has a stored version or copy, so both are fetched.
            update(files, client.a(), server);
            assertEquals("[bpl, cnl]", types());
            // Unchanged versions with their copies: nothing to fetch.
            update(files, client.a(), server);
            assertEquals("[]", types());
            // A copy gone, and a version the backend lacks: that copy is fetched again, the failed one keeps nothing new.
            new java.io.File(prefs.e("pref:file:path:zentetro_vpnmaster:cnl", "")).delete();
            ((r_2.b_2) prefs.b()).c("pref:config:remote:zentetro_vpnmaster", String.format(stored, "3")).a();
            update(files, client.a(), server);
            // Only cnl is fetched again; bpl gives no event and its stored version stays 2, so a
            // failed fetch leaves the old version in place.
            assertEquals("[cnl]", types());
            assertEquals("2", prefs.e("pref:file:version:zentetro_vpnmaster:bpl", null));
        } finally {
            System.clearProperty("files.url");
            partner.stop();
        }
    }

    private void update(w_2 files, ClientInfo client, ServerInfo server) throws Exception {
        // Cleared first so types reflects only this update.
        events.clear();
        // The client list is wrapped in an already finished task, so the continuation starts at
        // once.
        Task<?> updated = Task.forResult(Collections.singletonList(client))
                .continueWithTask(new VpnTaskContinuation(files, server), Task.IMMEDIATE_EXECUTOR, null);
        updated.withTimeout(10, TimeUnit.SECONDS);
    }

    private String types() {
        List<String> types = new ArrayList<>();
        for (Object event : events) {
            // Every event is cast to CarrierEvent, so any other event type here fails the test.
            types.add(((CarrierEvent) event).type);
        }
        // Sorting makes the comparison independent of download order.
        Collections.sort(types);
        return types.toString();
    }
}
