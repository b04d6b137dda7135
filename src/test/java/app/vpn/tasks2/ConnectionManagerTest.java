/*
 * Checks that requests queued on ConnectionManager are held until the task from the ConnectionDeps
 * supplier resolves. After that they go out in queue order through an OkHttp client limited to one
 * call at a time. A local PartnerBackend answers the two logins. An interceptor records each path
 * that is sent, a callback records each answer, and a latch counts down once per answer. Both
 * lists are synchronized because OkHttp's threads write them while the test thread reads them.
 */
package app.vpn.tasks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.multi.TaggedWrapper;
import appinfo.AppInfo;
import callbacks.Callback;
import errors.ApiError;
import http.HttpClient;
import i2.RemoteConfigResponse;
import okhttp3.Dispatcher;
import partner.PartnerBackend;
import remote.TunnelConfig;
import requests.Request;
import tasks.Task;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectionManagerTest {

    private final List<String> sent = Collections.synchronizedList(new ArrayList<String>());
    private final List<String> answered = Collections.synchronizedList(new ArrayList<String>());
    /**
     * One count per answer, success or failure, so await returns only after both requests have
     * finished.
     */
    private final CountDownLatch done = new CountDownLatch(2);

    private Callback<RemoteConfigResponse> answer() {
        return new Callback<RemoteConfigResponse>() {
            @Override
            public void onSuccess(Request request, RemoteConfigResponse response) {
                // Prefixed with the request's device_id, so each status code can be matched to the
                // request that caused it.
                answered.add(request.params.get("device_id") + " " + response.code);
                done.countDown();
            }

            @Override
            public void onFailure(ApiError error) {
                // Failures are recorded too, so a failed request shows up as a mismatch in the
                // list rather than as a timeout.
                answered.add(error.toString());
                done.countDown();
            }
        };
    }

    /**
     * An anonymous login form; only the carrier and device differ between the two requests.
     */
    private static Map<String, String> login(String carrier, String device) {
        Map<String, String> form = new HashMap<>();
        form.put("carrier_id", carrier);
        form.put("auth_method", "anonymous");
        form.put("device_id", device);
        return form;
    }

    @Test
    public void requestsWaitForTheHttpClientAndThenGoOutInOrder() throws Exception {
        PartnerBackend backend = PartnerBackend.start(0);
        try {
            // The app's client settings: one call at a time, each noted as it goes out.
            TunnelConfig.StatusListener settings = new TunnelConfig.StatusListener() {
                @Override
                public void onStatus(HttpClient.HttpClientBuilder builder) {
                    // maxRequests 1 lets only one call run at a time, so the order in sent follows
                    // the dispatch order.
                    Dispatcher oneAtATime = new Dispatcher();
                    oneAtATime.setMaxRequests(1);
                    builder.okHttp.dispatcher(oneAtATime).addInterceptor(chain -> {
                        // The encoded path is noted before the call proceeds, so a request counts
                        // as sent even if its answer never arrives.
                        sent.add(chain.request().url().encodedPath());
                        return chain.proceed(chain.request());
                    });
                }
            };
            // The supplier hands out protector.payload as a Task, and the test relies on that task
            // staying pending until setResult below.
            final TaggedWrapper protector = new TaggedWrapper(3);
            ConnectionManager manager = new ConnectionManager(RuntimeEnvironment.getApplication(), new AppInfo(),
                    new ConnectionDeps(() -> (Task) protector.payload), settings);

            // The first login uses a carrier the backend accepts and the second an unknown one, so
            // the expected codes are 200 and 401.
            manager.enqueueRequest(backend.baseUrl(), "/user/login", login("zentetro_vpnmaster", "first"), answer());
            manager.enqueueRequest(backend.baseUrl(), "/user/login", login("unknown", "second"), answer());
            // The pause gives a client that did not wait a chance to send something; sent must
            // still be empty afterwards.
            Thread.sleep(200);
            assertTrue(sent.isEmpty());

            // No protector: the client's sockets are plain ones.
            protector.setResult(null);
            // Bounded at 10 seconds so a request that is never released fails the test instead of
            // hanging it.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertEquals(Arrays.asList("/user/login", "/user/login"), sent);
            assertEquals(Arrays.asList("first 200", "second 401"), answered);
        } finally {
            // Stopped in finally so the backend is shut down even when an assertion fails.
            backend.stop();
        }
    }
}
