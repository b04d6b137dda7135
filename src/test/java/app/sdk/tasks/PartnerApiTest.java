/*
 * Robolectric tests of PartnerApiClient against a PartnerBackend that is started before each test
 * and stopped after it. They cover an anonymous login through ServiceTask and the credentials
 * cache that DispatchTask reads from shared preferences. client builds a client for a given
 * carrier, with the backend's base URL as its only address and its preference stores over the
 * shared "sdk" file. A test can therefore write that file directly and the client reads the same
 * values. The login helper feeds MultiTask's result into ServiceTask and waits up to ten seconds.
 */
package app.sdk.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.celpher.PartnerCelpher;
import com.anchorfree.sdk.a_2;
import com.anchorfree.sdk.i_2;
import com.anchorfree.sdk.r_2;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import config.ParserConfig;
import errors.ApiError;
import http.HttpClient;
import model.ConnectionType;
import model.Credentials;
import partner.LoginResponse;
import partner.PartnerBackend;
import servers.ServerInfo;
import session.SessionProvider;
import store.SessionStore;
import tasks.Task;
import util.ObjectPair;

/** The SDK's partner-API client against the partner-backend stand-in: login, and the credentials cache it keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PartnerApiTest {
    /**
     * The carrier the backend accepts; a client for "unknown_carrier" is refused with 401.
     */
    private static final String CARRIER = "zentetro_vpnmaster";

    private PartnerBackend backend;
    private SharedPreferences shared;

    @Before
    public void startBackend() throws Exception {
        backend = PartnerBackend.start(0);
        shared = RuntimeEnvironment.getApplication().getSharedPreferences("sdk", Context.MODE_PRIVATE);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private PartnerApiClient client(String carrier) {
        Context context = RuntimeEnvironment.getApplication();
        // One r_2 over the shared file feeds both a_2 and i_2 with the same carrier, so keys that
        // cache writes through client.preferences are the ones the client reads.
        r_2 prefs = new r_2(shared);
        ClientInfo.b_2 info = ClientInfo.newBuilder();
        info.a = carrier;
        // The backend's URL is the only address in the list, so every request goes to it.
        info.b.add(backend.baseUrl());
        return new PartnerApiClient(context, new HttpClient(new HttpClient.HttpClientBuilder()), new SessionStore(new Gson()), info.a(),
                new a_2(prefs, carrier), new i_2(prefs, carrier), "1.0", "3.4.0", new ParserConfig("device-1"),
                new SessionProvider(Collections.singletonList(backend.baseUrl())), new PartnerCelpher(context), Task.BACKGROUND_EXECUTOR);
    }

    /** The anonymous login of ServiceTask kind 0, fed with the device map of MultiTask kind 1. */
    private static Task login(PartnerApiClient client) throws Exception {
        // MultiTask's call runs synchronously here and its result is wrapped as an already
        // completed task.
        Task device = Task.forResult(new MultiTask(client).call());
        Task login = (Task) new ServiceTask(client, new ObjectPair<>("anonymous", null), new Bundle()).execute(device);
        // withTimeout is true once the task has finished, with or without an error; a login slower
        // than ten seconds fails the test.
        assertTrue(login.withTimeout(10, TimeUnit.SECONDS));
        return login;
    }

    @Test
    public void anonymousLoginGetsATokenAndARefusedLoginReachesTheCallerAsAnError() throws Exception {
        PartnerApiClient client = client(CARRIER);
        // Before any token is stored, ResultCallable with 0 reports false.
        assertEquals(false, new ResultCallable(client.settings, 0).call());

        String token = ((LoginResponse) login(client).getResult()).getAccessToken();
        assertFalse(token.isEmpty());
        // The SDK keeps the token under its carrier (as its login step writes it) and then counts as logged in.
        new r_2(shared).b().c("hydra_login_token:" + CARRIER, token).a();
        assertEquals(true, new ResultCallable(client.settings, 0).call());

        // The refusal is not thrown but reaches the caller as an ApiError on the login task, with
        // the HTTP code and the body text.
        ApiError refused = (ApiError) login(client("unknown_carrier")).getError();
        assertEquals(401, refused.code);
        assertEquals("NOT_AUTHORIZED", refused.content);
    }

    @Test
    public void credentialsCacheIsReusedOnlyWhileCountryTypeAndVersionMatch() throws Exception {
        PartnerApiClient client = client(CARRIER);
        // An empty location, so the requested country is "de" alone.
        Credentials germany = new Credentials("de", "", ConnectionType.HYDRA_TCP);

        // Cached as answering "de" over hydra-tcp at version 3; matching credentials get back the
        // stored ServerInfo.
        cache(client, "de", "hydra-tcp", 3);
        assertEquals("de", ((ServerInfo) new DispatchTask(client, germany).call()).getCountry());
        // A country that differs (a location counts as part of it) drops the cache.
        assertNull(new DispatchTask(client, new Credentials("de", "-berlin", ConnectionType.HYDRA_TCP)).call());
        // After the mismatch the matching request also gets null, so the cached entry was dropped.
        assertNull(new DispatchTask(client, germany).call());

        cache(client, "de", "openvpn-udp", 3);
        // Cached type openvpn-udp against a HYDRA_TCP request: no reuse, so the entry is written
        // again before the matching OPENVPN_UDP request.
        assertNull(new DispatchTask(client, germany).call());
        cache(client, "de", "openvpn-udp", 3);
        assertEquals("de", ((ServerInfo) new DispatchTask(client, new Credentials("de", "", ConnectionType.OPENVPN_UDP)).call()).getCountry());

        // Same country and type but version 2 instead of 3, so the cache is not reused.
        cache(client, "de", "hydra-tcp", 2);
        assertNull(new DispatchTask(client, germany).call());
    }

    /** Stores credentials of the country as answering the given request. */
    private void cache(PartnerApiClient client, String country, String type, long version) {
        // Each key goes through store.a, the same mapping the client's store applies; the server
        // info is minimal JSON holding only the country, e.g. {"country":"de"}.
        i_2 store = client.preferences;
        shared.edit()
                .putString(store.a("com.anchorfree.hydrasdk.credentials.REQ_COUNTRY"), country)
                .putString(store.a("com.anchorfree.hydrasdk.credentials.CONNECTION_TYPE"), type)
                .putLong(store.a("com.anchorfree.hydrasdk.credentials.VERSION"), version)
                .putString(store.a("com.anchorfree.hydrasdk.credentials.SERVER_INFO"), "{\"country\":\"" + country + "\"}")
                .commit();
    }
}
