package us.zentetro.vpnmaster.vpnforpubg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import ads.AdServiceHolder;
import adconfig.AdConfigHost;
import app.config.AdManager;
import app.vpn.tasks2.UnifiedSdkInitProvider;

import com.anchorfree.sdk.f0_2;
import com.anchorfree.sdk.k0_2;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import partner.PartnerBackend;
import us.zentetro.vpnmaster.vpnforpubg.Phone;
import us.zentetro.vpnmaster.vpnforpubg.ProcessStateReset;
import us.zentetro.vpnmaster.vpnforpubg.R;
import us.zentetro.vpnmaster.vpnforpubg.extras.TimerService;

/** The connect job: from the main screen's connect button through the SDK's start chain to the traffic screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectTest extends ProcessStateReset {
    private PartnerBackend backend;
    private AdConfigHost adConfig;
    private File document;

    @Before
    public void startServers() throws Exception {
        backend = PartnerBackend.start(0);
        adConfig = AdConfigHost.start(0);
        document = File.createTempFile("remote-config", ".json");
        System.setProperty("firestore.data", document.getPath());
        Application app = RuntimeEnvironment.getApplication();
        Phone.prepare(app);
        Robolectric.buildContentProvider(UnifiedSdkInitProvider.class).create();
        f0_2.a.clear();
        AdServiceHolder.retrofit = null;
    }

    @After
    public void stopServers() {
        adConfig.stop();
        backend.stop();
        document.delete();
        System.clearProperty("firestore.data");
        System.clearProperty("adconfig.url");
        AdServiceHolder.retrofit = null;
        f0_2.a.clear();
    }

    @Test
    public void connectReachesTheTrafficScreen() throws Exception {
        Files.write(document.toPath(), ("{\"data\": {\"config\": {\"baseUrl\": \"" + backend.baseUrl()
                + "\", \"carrier\": \"zentetro_vpnmaster\"}}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("adconfig.url", adConfig.baseUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(await(splash, Duration.ofSeconds(10)));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnConnect).performClick();
        Intent next = await(main, Duration.ofMillis(100));

        assertNotNull(next);
        assertEquals(TrafficActivity.class.getName(), next.getComponent().getClassName());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(main.region.getCode(), app.getSharedPreferences("myvpnpref", 0).getString("region", null));
        assertEquals(j_2.CONNECTED, k0_2.c().e.a.state);
        Intent service = shadowOf(app).getNextStartedService();
        while (service != null && !TimerService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();
        }
        assertNotNull(service);
        // The SDK's start step stored the session it started.
        String lastStart = app.getSharedPreferences("com.anchorfree.sdk", 0).getString("sdk:config:last-start", "");
        assertTrue(lastStart, lastStart.contains(main.region.getCode()));
    }

    /** Lets the screen run (its servers answer on their own threads) until it starts a screen, for at most 3 s. */
    private static Intent await(android.app.Activity activity, Duration step) throws Exception {
        int toasts = ShadowToast.shownToastCount();
        Intent next = null;
        long until = System.nanoTime() + Duration.ofSeconds(3).toNanos();
        while (next == null && ShadowToast.shownToastCount() == toasts && System.nanoTime() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(100);
        }
        return next;
    }
}
