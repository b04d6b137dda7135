/*
 * Robolectric tests of the splash ad flow. The first test fetches the ad config from an
 * AdConfigHost over Retrofit and hands the response to SplashAdCallback. It then checks what was
 * stored in the "ad_data" preferences and that the interstitial scheduled from it leads to exactly
 * one proceed call. The second test drives AdController.show through three paths: no unit id, a
 * loaded ad, and ads disabled. Time moves only when a test idles the main looper's shadow, so
 * every delay is stepped explicitly. The singletons are reset after each test so one test's loaded
 * ads or flags never reach the next.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;

import adconfig.AdConfigHost;
import app.ads.render.AdService;
import app.ads.render.AppOpenHolder;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.robolectric.RobolectricTestRunner;

import us.zentetro.vpnmaster.vpnforpubg.admanager.AdController;
import us.zentetro.vpnmaster.vpnforpubg.ProcessStateReset;
import us.zentetro.vpnmaster.vpnforpubg.model.AdData;

@RunWith(RobolectricTestRunner.class)
public class SplashAdConfigTest extends ProcessStateReset {
    /** Besides the process state that every app test clears, the ad classes' singletons are cleared. */
    @After
    public void clearAdState() {
        // Each static is cleared so the next test's getInstance calls build fresh objects; AdPrefs
        // returns to an empty AdData with neither the interval nor the showing flag set.
        AdManager.instance = null;
        AdController.instance = null;
        AppOpenHolder.instance = null;
        AdPrefs.adData = new AdData();
        AdPrefs.intervalActive = false;
        AdPrefs.isInterstitialShowing = false;
        LoaderDialog.instance = null;
    }

    @Test
    public void servedConfigIsStoredAndTheSplashInterstitialEndsInProceed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The host is stopped in the finally block even if the request throws; by then execute has
        // returned, so the response is already in hand.
        AdConfigHost host = AdConfigHost.start(0);
        Call<AdData> call;
        Response<AdData> response;
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl(host.baseUrl())
                    .addConverterFactory(GsonConverterFactory.create(new Gson())).build();
            // The path argument is the package name with dots replaced by underscores, e.g. a.b.c
            // becomes a_b_c.
            call = retrofit.create(AdDataApi.class).getAdData(activity.getPackageName().replace(".", "_"));
            response = call.execute();
        } finally {
            host.stop();
        }
        // A one-element array lets the lambda count calls; the test expects the count to end at
        // exactly 1.
        int[] proceeded = {0};
        // onResponse is called directly on the test thread with the already executed call and
        // response, so no enqueue or callback thread is involved.
        new SplashAdCallback(AdController.getInstance(), activity, activity.getApplication(), activity,
                () -> proceeded[0]++).onResponse(call, response);

        // Mode 0 is Context.MODE_PRIVATE, the same file the callback writes.
        SharedPreferences prefs = activity.getSharedPreferences("ad_data", 0);
        assertEquals(3000, prefs.getInt("splashTime", 0));
        // The default is true, so reading false proves a value was stored.
        assertFalse(prefs.getBoolean("splashAppOpen", true));
        assertEquals("ca-app-pub-3940256099942544/1033173712", prefs.getString("intId0", null));
        // The second network writes the slot-1 keys.
        assertEquals("", prefs.getString("intId1", null));

        // splashTime later the preloaded interstitial shows; the splash proceeds once it closes.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Advancing by 3000 ms, the stored splashTime, lets the preloaded ad be taken from
        // interstitialAd and shown, but proceed still waits for it to close.
        looper.idleFor(Duration.ofMillis(3000));
        assertNull(AdManager.getInstance().interstitialAd);
        assertEquals(0, proceeded[0]);
        // A further AdService.SHOW_MILLIS lets the shown ad close, which triggers the single
        // proceed.
        looper.idleFor(Duration.ofMillis(AdService.SHOW_MILLIS));
        assertEquals(1, proceeded[0]);
    }

    @Test
    public void everyShowEndsInOneDismissal() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("ad_data", 0);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        List<String> events = new ArrayList<>();
        AdLifecycleListener listener = new AdLifecycleListener() {
            @Override
            public void onShown() {
                events.add("shown");
            }

            @Override
            public void onDismissed() {
                events.add("dismissed");
            }
        };

        // No unit id: nothing loads, so the show is dismissed at once, also on the next try.
        AdController.getInstance().show(activity, listener);
        // Running pending looper work between the two shows checks that the first dismissal leaves
        // nothing that changes the second.
        looper.idle();
        AdController.getInstance().show(activity, listener);
        assertEquals(List.of("dismissed", "dismissed"), events);

        // With a unit id the ad loads, shows after the loader dialog and is dismissed once it closes.
        events.clear();
        // commit writes synchronously, so load already sees the unit id.
        prefs.edit().putString("intId0", "unit").commit();
        AdController.getInstance().load(activity);
        // idle lets the load finish before show is called.
        looper.idle();
        AdController.getInstance().show(activity, listener);
        // show returns before any event: the loader dialog stays up for the first 1000 ms.
        assertTrue(events.isEmpty());
        looper.idleFor(Duration.ofMillis(1000));
        assertEquals(List.of("shown"), events);
        looper.idleFor(Duration.ofMillis(AdService.SHOW_MILLIS));
        assertEquals(List.of("shown", "dismissed"), events);
        // After the close, interstitialBackAd is cleared, so the next show has to load again.
        assertNull(AdManager.getInstance().interstitialBackAd);

        // Ads switched off: straight to the dismissal.
        events.clear();
        // With isAdEnabled false, show skips loading and the dialog, and the dismissal arrives
        // without any idling.
        prefs.edit().putBoolean("isAdEnabled", false).commit();
        AdController.getInstance().show(activity, listener);
        assertEquals(List.of("dismissed"), events);
    }
}
