/*
 * Base class that starts the servers before each test, puts process state back afterwards, and
 * helps run the app from the splash. startServers starts the partner backend and ad-config host
 * and creates the remote-config file. It then points system properties at them, prepares the VPN
 * service through Phone, and creates the SDK's init provider. stopServers undoes each of these and
 * resets AdManager's statics. mainScreen writes a working document and waits for the splash to
 * move on; connect builds on it; until and await step the main looper while polling.
 */
package us.zentetro.vpnmaster.vpnforpubg.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import ads.AdServiceHolder;
import adconfig.AdConfigHost;
import app.config.AdManager;
import app.vpn.tasks2.UnifiedSdkInitProvider;

import com.anchorfree.sdk.f0_2;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import partner.PartnerBackend;
import us.zentetro.vpnmaster.vpnforpubg.Phone;
import us.zentetro.vpnmaster.vpnforpubg.ProcessStateReset;
import us.zentetro.vpnmaster.vpnforpubg.R;

/** Base of the tests that run the app from its splash against the stand-in servers, as the launcher does. */
public abstract class WithServers extends ProcessStateReset {
    protected PartnerBackend backend;
    protected AdConfigHost adConfig;
    /** The remote-config document the Firestore stand-in serves. */
    protected File document;
    /** The VPN service the system binds for the SDK. */
    protected AFVpnService vpn;

    @Before
    public void startServers() throws Exception {
        backend = PartnerBackend.start(0);
        adConfig = AdConfigHost.start(0);
        document = File.createTempFile("remote-config", ".json");
        // The remote-config document is read from this path, so writeDocument changes what the
        // next splash sees.
        System.setProperty("firestore.data", document.getPath());
        // The partner's file storage is the partner-backend stand-in.
        System.setProperty("files.url", backend.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // Kept so tests can reach the service, its binder and its callback lists directly.
        vpn = Phone.prepare(app);
        Robolectric.buildContentProvider(UnifiedSdkInitProvider.class).create();
        // The SDK instance and the ad-config client are made once per process; a run before this one may have left them.
        f0_2.a.clear();
        AdServiceHolder.retrofit = null;
    }

    @After
    public void stopServers() {
        adConfig.stop();
        backend.stop();
        // Clearing the properties keeps a later test that sets none from reading this test's hosts
        // or file.
        document.delete();
        System.clearProperty("firestore.data");
        System.clearProperty("files.url");
        System.clearProperty("adconfig.url");
        AdServiceHolder.retrofit = null;
        f0_2.a.clear();
        // AdManager's fields are static, so values a splash loaded would otherwise leak into the
        // next test; these are the values restored.
        AdManager.defaultTimeInMinutes = 60;
        AdManager.extraTimeInMinutes = 30;
        AdManager.connectTimeOutInSeconds = 15;
        AdManager.extraBtnTitle = null;
    }

    protected void writeDocument(String json) throws Exception {
        // Replaces the whole file each time.
        Files.write(document.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The splash, run until it opens the main screen, and the main screen. */
    protected MainActivity mainScreen() throws Exception {
        // A working document: the backend's URL and the carrier the SDK's login succeeds with.
        writeDocument("{\"data\": {\"config\": {\"baseUrl\": \"" + backend.baseUrl() + "\", \"carrier\": \"zentetro_vpnmaster\"}}}");
        System.setProperty("adconfig.url", adConfig.baseUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Fails if the splash shows a toast or stalls for 10 s; the started intent is only
        // checked, and a fresh MainActivity is built.
        assertNotNull(await(splash, Duration.ofSeconds(10)));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Connects from the main screen and opens the traffic screen it moves on to. */
    protected TrafficActivity connect() throws Exception {
        MainActivity main = mainScreen();
        main.findViewById(R.id.btnConnect).performClick();
        // The traffic screen is then built from the intent the main screen started, with its
        // extras.
        Intent next = await(main, Duration.ofMillis(100));
        return Robolectric.buildActivity(TrafficActivity.class, next).setup().get();
    }

    /** Lets the app run (the SDK answers on its own threads) until the condition holds, for at most 10 s. */
    protected static void until(BooleanSupplier condition) throws Exception {
        long until = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        // Idling runs work posted to the main looper, and the sleep gives the SDK's threads time
        // between checks.
        while (!condition.getAsBoolean() && System.nanoTime() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Checked once more so a timeout fails as an assertion.
        assertTrue(condition.getAsBoolean());
    }

    /** Lets the screen run (its servers answer on their own threads) until it starts a screen or shows a toast, for at most 10 s. */
    protected static Intent await(Activity activity, Duration step) throws Exception {
        // Counting toasts first lets any new toast end the wait, so an error the screen shows
        // makes this return null at once.
        int toasts = ShadowToast.shownToastCount();
        Intent next = null;
        long until = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (next == null && ShadowToast.shownToastCount() == toasts && System.nanoTime() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(100);
        }
        return next;
    }
}
