/*
 * Runs SplashActivity against different remote-config documents and ad-config hosts and checks
 * where it ends. It either reaches the main screen with prefs and AdManager values filled in, or
 * starts no screen and shows a toast. settle points the adconfig.url property at a host, builds
 * the splash, and steps the main looper. It stops when a screen starts, a new toast shows, or 5 s
 * pass. Its pastToasts flag lets a run continue past a toast, for the case where the splash warns
 * and still moves on.
 */
package us.zentetro.vpnmaster.vpnforpubg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import ads.AdServiceHolder;
import adconfig.AdConfigHost;
import app.config.AdManager;

import com.anchorfree.sdk.e0_2;
import com.anchorfree.sdk.f0_2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The splash job: remote config from the Firestore stand-in, the SDK's login at the partner backend, the ad config, then the first screen. */
@RunWith(RobolectricTestRunner.class)
// The launcher's sandbox: no other test loads Retrofit there before Phone.prepare.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashTest extends WithServers {
    @Test
    public void remoteConfigAndAdConfigLeadToTheMainScreen() throws Exception {
        // Document values reach shared preferences (baseUrl, carrier) and AdManager's static
        // fields, all asserted below.
        writeDocument("{\"data\": {\"config\": {\"baseUrl\": \"" + backend.baseUrl() + "\", \"carrier\": \"zentetro_vpnmaster\","
                + " \"defaultTimeInMinutes\": 45, \"extraTimeInMinutes\": 20, \"connectTimeOutInSeconds\": 25, \"extraBtnTitle\": \"+20 MIN\"}}}");
        Intent next = settle(adConfig.baseUrl(), false);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("myvpnpref", 0);
        assertEquals(backend.baseUrl(), prefs.getString("baseUrl", null));
        assertEquals("zentetro_vpnmaster", prefs.getString("carrier", null));
        assertEquals(45, AdManager.defaultTimeInMinutes);
        assertEquals(20, AdManager.extraTimeInMinutes);
        assertEquals(25, AdManager.connectTimeOutInSeconds);
        assertEquals("+20 MIN", AdManager.extraBtnTitle);
        SharedPreferences adData = app.getSharedPreferences("ad_data", 0);
        // splashTime and intPref are not in the document, so they show the ad step ran.
        assertEquals(3000, adData.getInt("splashTime", 0));
        assertEquals("admob", adData.getString("intPref", null));
    }

    @Test
    public void missingConfigAndRefusedLoginStopOnTheSplashAnUnreachableAdHostIsSkipped() throws Exception {
        // No remote-config document: the SDK is never set up.
        writeDocument("{\"data\": {}}");
        // The splash stops at a toast, so settle returns null.
        assertNull(settle(adConfig.baseUrl(), false));
        assertNull(e0_2.f());

        // The ad-config host does not answer: the user is told, and the splash goes on without the ad step.
        writeDocument("{\"data\": {\"config\": {\"baseUrl\": \"" + backend.baseUrl() + "\", \"carrier\": \"zentetro_vpnmaster\"}}}");
        // Started and stopped at once, so its URL no longer answers.
        AdConfigHost closed = AdConfigHost.start(0);
        closed.stop();
        // pastToasts is true because the warning toast comes before the main screen is started.
        assertEquals(MainActivity.class.getName(), settle(closed.baseUrl(), true).getComponent().getClassName());
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());

        // The partner backend refuses a carrier it does not know.
        f0_2.a.clear();
        AdServiceHolder.retrofit = null;
        writeDocument("{\"data\": {\"config\": {\"baseUrl\": \"" + backend.baseUrl() + "\", \"carrier\": \"unknown_carrier\"}}}");
        assertNull(settle(adConfig.baseUrl(), false));
        assertEquals("VPN failed, Please restart app.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the splash against the ad-config host and lets it run until it starts a screen or (unless pastToasts)
     * shows a toast (its servers answer on their own threads), for at most 5 s; the screen it started, or null.
     */
    private static Intent settle(String adConfigUrl, boolean pastToasts) throws Exception {
        // Set before the activity is built so the splash's ad step uses this host.
        System.setProperty("adconfig.url", adConfigUrl);
        int toasts = ShadowToast.shownToastCount();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        long until = System.nanoTime() + Duration.ofSeconds(5).toNanos();
        // Unless pastToasts is set, a new toast ends the wait at once instead of running the full
        // 5 s.
        while (next == null && (pastToasts || ShadowToast.shownToastCount() == toasts) && System.nanoTime() < until) {
            // Idling 10 s of looper time per pass fires delayed work such as a splash timer
            // without real waiting; the sleep gives the servers' threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(100);
        }
        return next;
    }
}
