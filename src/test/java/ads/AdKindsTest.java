package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import app.ads.render.AdService;
import app.ads.render.AppOpenHolder;
import app.listeners.TrafficClickListener;

import com.anchorfree.sdk.k0_2;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.FileReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

import us.zentetro.vpnmaster.vpnforpubg.ProcessStateReset;
import us.zentetro.vpnmaster.vpnforpubg.activities.TrafficActivity;
import us.zentetro.vpnmaster.vpnforpubg.admanager.AdController;
import us.zentetro.vpnmaster.vpnforpubg.model.AdData;

/** Each ad kind through ads/* and the facade as the screens call them, and the unit-choice, back-fill and interval rules. */
@RunWith(RobolectricTestRunner.class)
public class AdKindsTest extends ProcessStateReset {
    private Activity activity;
    private SharedPreferences prefs;
    private ShadowLooper looper;
    private final List<String> events = new ArrayList<>();
    private final AdLifecycleListener listener = new AdLifecycleListener() {
        @Override
        public void onShown() {
            events.add("shown");
        }

        @Override
        public void onDismissed() {
            events.add("dismissed");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = activity.getSharedPreferences("ad_data", 0);
        looper = shadowOf(Looper.getMainLooper());
    }

    @After
    public void clearAdState() {
        AdManager.instance = null;
        InterstitialManager.instance = null;
        AdController.instance = null;
        AppOpenHolder.instance = null;
        AdPrefs.adData = new AdData();
        AdPrefs.intervalActive = false;
        AdPrefs.isInterstitialShowing = false;
        AdPrefs.isBackPressShowing = false;
        LoaderDialog.myObj = null;
    }

    private static AdManager manager() {
        return AdManager.getInstance();
    }

    private AdData servedConfig(boolean splashAppOpen, boolean adEnabled, String appOpenId) throws Exception {
        JsonObject config;
        try (FileReader reader = new FileReader("stubs/adconfig/us_zentetro_vpnmaster_vpnforpubg.json")) {
            config = new Gson().fromJson(reader, JsonObject.class);
        }
        config.addProperty("splashAppOpen", splashAppOpen);
        config.addProperty("isAdEnabled", adEnabled);
        config.getAsJsonArray("adNetworks").get(0).getAsJsonObject().addProperty("appOpenId", appOpenId);
        return new Gson().fromJson(config, AdData.class);
    }

    @Test
    public void splashShowsTheAppOpenAdWhenSwitchedOnAndAlwaysGoesOn() throws Exception {
        int[] proceeded = {0};
        // App-open on, with a unit: splashTime (3000) later the app-open ad shows over the splash, which
        // goes on once the ad closes.
        new SplashAdCallback(AdController.getInstance(), activity, activity.getApplication(), activity,
                () -> proceeded[0]++).onResponse(null, Response.success(servedConfig(true, true, "unit")));
        looper.idleFor(Duration.ofMillis(3000));
        assertTrue(AppOpenHolder.instance.isShowingAd);
        assertEquals(0, proceeded[0]);
        looper.idleFor(Duration.ofMillis(AdService.SHOW_MILLIS));
        assertFalse(AppOpenHolder.instance.isShowingAd);
        assertEquals(1, proceeded[0]);

        // No app-open unit, or ads switched off: no ad, and the splash goes on after splashTime.
        for (AdData config : List.of(servedConfig(true, true, ""), servedConfig(true, false, "unit"))) {
            AppOpenHolder.instance = null;
            proceeded[0] = 0;
            new SplashAdCallback(AdController.getInstance(), activity, activity.getApplication(), activity,
                    () -> proceeded[0]++).onResponse(null, Response.success(config));
            looper.idleFor(Duration.ofMillis(3000));
            assertFalse(AppOpenHolder.instance.isShowingAd);
            assertEquals(1, proceeded[0]);
        }
    }

    @Test
    public void intervalInterstitialWaitsIntAdIntervalLessFiveSecondsAfterItCloses() {
        // {intAdInterval, wait in seconds}: 5 s off while the rest stays positive, else the whole interval.
        for (int[] interval : new int[][] {{30, 25}, {3, 3}}) {
            AdManager.instance = null;
            prefs.edit().putString("intId0", "unit").putInt("intAdInterval", interval[0]).commit();
            AdController.getInstance().load(activity);
            looper.idle();
            AdController.getInstance().show(activity, listener);
            // The loader dialog's second, then the ad until it closes.
            looper.idleFor(Duration.ofMillis(1000));
            looper.idleFor(Duration.ofMillis(AdService.SHOW_MILLIS));
            assertEquals("dismissed", events.get(events.size() - 1));
            // Closed: no load starts during the wait, even when asked for.
            AdController.getInstance().load(activity);
            looper.idleFor(Duration.ofMillis(interval[1] * 1000L - 1000));
            assertNull(manager().interstitialBackAd);
            looper.idleFor(Duration.ofMillis(1000));
            assertNotNull(manager().interstitialBackAd);
        }
    }

    @Test
    public void onDemandInterstitialShowsOnceLoadedWithTheLoaderDialogUpMeanwhile() {
        // Only the other unit has an id, so the back-fill load is the one that shows.
        prefs.edit().putString("intId1", "unit").putBoolean("isIntBackFill", true).commit();
        AdController.getInstance().loadWithCallback(activity, listener);
        assertTrue(LoaderDialog.getInstance().dialog.isShowing());
        looper.idle();
        assertFalse(LoaderDialog.getInstance().dialog.isShowing());
        assertEquals(List.of("shown"), events);
        looper.idleFor(Duration.ofMillis(AdService.SHOW_MILLIS));
        assertEquals(List.of("shown", "dismissed"), events);

        // Nothing loads: the dialog goes and the listener is dismissed.
        events.clear();
        prefs.edit().clear().commit();
        AdController.getInstance().loadWithCallback(activity, listener);
        looper.idle();
        assertFalse(LoaderDialog.getInstance().dialog.isShowing());
        assertEquals(List.of("dismissed"), events);
    }

    @Test
    public void rewardedInterstitialShowsAndHandsOnTheEarnedReward() {
        prefs.edit().putString("rewardedIntAd0", "unit").commit();
        manager().rewardCallback = new RewardLifecycleListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismissed() {
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onClosedWithReward() {
                events.add("reward");
            }
        };
        AdController.getInstance().showRewardedInterstitial(activity, listener);
        assertEquals(List.of("dismissed"), events);
        looper.idle();

        events.clear();
        AdController.getInstance().showRewardedInterstitial(activity, listener);
        looper.idleFor(Duration.ofMillis(AdService.SHOW_MILLIS));
        assertEquals(List.of("shown", "reward", "dismissed"), events);
        assertNull(manager().rewardedInterstitialAd);
    }

    @Test
    public void addTimeGrantsTheRewardOnlyWhenOneIsEarned() {
        prefs.edit().putString("rewardVideoId0", "unit").putBoolean("isRewardEnabled", true).commit();
        new k0_2(RuntimeEnvironment.getApplication());
        TrafficActivity traffic = Robolectric.buildActivity(TrafficActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrafficActivity.class)).setup().get();
        SharedPreferences vpnPrefs = traffic.getSharedPreferences("myvpnpref", 0);
        TrafficClickListener addTime = new TrafficClickListener(traffic, 1);
        // The screen preloaded the video: it shows, and the earned reward adds 30 minutes.
        looper.idle();
        addTime.onClick(null);
        looper.idleFor(Duration.ofMillis(AdService.SHOW_MILLIS));
        assertEquals(1800, vpnPrefs.getInt("extraTime", 0));

        // None preloaded: the video loads behind the loader dialog and shows, and its reward is granted.
        addTime.onClick(null);
        looper.idle();
        looper.idleFor(Duration.ofMillis(AdService.SHOW_MILLIS));
        assertEquals(3600, vpnPrefs.getInt("extraTime", 0));

        // 5 s after, the screen has preloaded another; it fails to show and none loads in its place: no reward.
        looper.idleFor(Duration.ofMillis(5000));
        assertNotNull(manager().rewardedAd);
        prefs.edit().remove("rewardVideoId0").commit();
        traffic.finish();
        addTime.onClick(null);
        looper.idle();
        assertEquals(3600, vpnPrefs.getInt("extraTime", 0));
        assertEquals("No ads available.", ShadowToast.getTextOfLatestToast());

        // Rewards switched off: granted at once, with no ad.
        prefs.edit().putBoolean("isRewardEnabled", false).commit();
        addTime.onClick(null);
        assertEquals(5400, vpnPrefs.getInt("extraTime", 0));
    }
}
