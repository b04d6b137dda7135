/*
 * Robolectric tests that drive every ad loader and AdController entry point, advancing the main
 * looper by hand so loads, shows and waits finish exactly when a test says. Each test writes unit
 * ids and switches into the "ad_data" preferences, acts through the facade or ads.AdManager, then
 * checks the listener's event list, the manager's ad fields or the containers' children.
 * clearAdState resets every singleton and static flag after each test, so no loaded ad, wait or
 * dialog carries into the next one.
 */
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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.render.AdService;
import app.ads.render.AppOpenHolder;
import app.listeners.TrafficClickListener;

import com.anchorfree.sdk.k0_2;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.FileReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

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
import us.zentetro.vpnmaster.vpnforpubg.admanager.AppOpenManager;
import us.zentetro.vpnmaster.vpnforpubg.model.AdData;

/** Each ad kind through ads/* and the facade as the screens call them, and the unit-choice, back-fill and interval rules. */
@RunWith(RobolectricTestRunner.class)
public class AdKindsTest extends ProcessStateReset {
    private Activity activity;
    private SharedPreferences prefs;
    /**
     * The main looper's shadow; the tests run posted work with idle, idleFor and runOneTask
     * instead of waiting in real time.
     */
    private ShadowLooper looper;
    /**
     * Records the listener's calls in order. Some tests compare the whole list, so they clear it
     * between steps.
     */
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
        // setup() takes the activity through create, start and resume, so ads can show on a
        // resumed activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Mode 0 is MODE_PRIVATE, and this is the same "ad_data" file the production code reads.
        prefs = activity.getSharedPreferences("ad_data", 0);
        looper = shadowOf(Looper.getMainLooper());
    }

    @After
    public void clearAdState() {
        // Singletons and static flags outlive a test in the same process, so each is put back to
        // its starting state here.
        AdManager.instance = null;
        InterstitialManager.instance = null;
        AdController.instance = null;
        AppOpenHolder.instance = null;
        AdPrefs.adData = new AdData();
        AdPrefs.intervalActive = false;
        AdPrefs.isInterstitialShowing = false;
        AdPrefs.isBackPressShowing = false;
        LoaderDialog.instance = null;
    }

    /** A loader under test: its unit-id key (without the 0/1), its priority and back-fill keys, and how to start it. */
    private static final class Kind {
        final String idKey;
        final String priorityKey;
        final String backFillKey;
        /** Starts a load and gives what tells whether an ad arrived. */
        final Function<Activity, BooleanSupplier> load;

        Kind(String idKey, String priorityKey, String backFillKey, Function<Activity, BooleanSupplier> load) {
            this.idKey = idKey;
            this.priorityKey = priorityKey;
            this.backFillKey = backFillKey;
            this.load = load;
        }
    }

    private static AdManager manager() {
        return AdManager.getInstance();
    }

    private BooleanSupplier start(Kind kind, int priority, String id0, String id1, boolean backFill) {
        // The manager is reset so an ad loaded by the previous case cannot satisfy this one, and
        // the preferences are cleared and rewritten with only this case's keys; commit writes them
        // at once, before the load reads them.
        AdManager.instance = null;
        prefs.edit().clear().putInt(kind.priorityKey, priority).putBoolean(kind.backFillKey, backFill)
                .putString(kind.idKey + "0", id0).putString(kind.idKey + "1", id1).commit();
        return kind.load.apply(activity);
    }

    private boolean loads(Kind kind, int priority, String id0, String id1, boolean backFill) {
        BooleanSupplier loaded = start(kind, priority, id0, id1, backFill);
        // idle runs every task due now, so a back-fill attempt queued by a failed first attempt
        // also finishes before the check.
        looper.idle();
        return loaded.getAsBoolean();
    }

    @Test
    public void eachLoaderAsksForItsPriorityUnitAndBacksFillOnce() {
        // Several kinds share keys: both interstitial loaders use "intPriority", the back-press
        // loader reads "intId" units under its own keys, and the two rewarded kinds share
        // "rewardPriority".
        List<Kind> kinds = List.of(
                new Kind("intId", "intPriority", "isIntBackFill", a -> {
                    manager().loadIntervalInterstitial(a, true);
                    // The supplier reads the manager at check time, so it sees the instance that
                    // this case's load created.
                    return () -> manager().interstitialBackAd != null;
                }),
                new Kind("intId", "intPriority", "isIntBackFill", a -> {
                    manager().loadInterstitial(a, true);
                    return () -> manager().interstitialAd != null;
                }),
                new Kind("intId", "backPressPriority", "isBackPressFill", a -> {
                    manager().loadBackPressInterstitial(a, true);
                    return () -> manager().backPressAd != null;
                }),
                new Kind("rewardVideoId", "rewardPriority", "isRewardBackFill", a -> {
                    manager().loadRewardedVideo(a, true);
                    return () -> manager().rewardedAd != null;
                }),
                new Kind("rewardedIntAd", "rewardPriority", "isRewardBackFill", a -> {
                    manager().loadRewardedInterstitial(a, true);
                    return () -> manager().rewardedInterstitialAd != null;
                }),
                new Kind("nativeId", "nativePriority", "isNativeBackFill", a -> {
                    FrameLayout container = new FrameLayout(a);
                    manager().loadNativeAd(a, container, true);
                    // A native ad counts as loaded once the container has a child.
                    return () -> container.getChildCount() > 0;
                }),
                new Kind("SmallNativeId", "nativePriority", "isNativeBackFill", a -> {
                    FrameLayout container = new FrameLayout(a);
                    manager().loadSmallNativeAd(a, container, true);
                    return () -> container.getChildCount() > 0;
                }),
                new Kind("appOpenId", "appOpenPriority", "isAppOpenBackFill", a -> {
                    // The app-open manager loads from its constructor, so creating it starts the
                    // load.
                    AppOpenManager appOpen = new AppOpenManager(a.getApplication(), a);
                    return appOpen::isAdAvailable;
                }),
                new Kind("bannerId", "bannerPriority", "isBannerBackFill", a -> {
                    FrameLayout container = new FrameLayout(a);
                    AdController.getInstance().loadBanner(a, container, true);
                    // The container's child is the AdView made by loadBanner, and a loaded banner
                    // has its own child inside it.
                    return () -> ((ViewGroup) container.getChildAt(0)).getChildCount() > 0;
                }));
        for (Kind kind : kinds) {
            // The kind's name labels each assertion, so a failure shows which loader broke.
            String name = kind.idKey + " by " + kind.priorityKey;
            // Priority 0 asks for the "...0" unit, 1 for the "...1" unit.
            assertTrue(name, loads(kind, 0, "unit", "", false));
            assertTrue(name, loads(kind, 1, "", "unit", false));
            // The other unit is asked for only when back-fill is on.
            assertFalse(name, loads(kind, 1, "unit", "", false));
            // With back-fill on, priority 1 asks for the "1" unit, finds no id there, and loads
            // from the "0" unit.
            assertTrue(name, loads(kind, 1, "unit", "", true));
            // Neither unit loads: the priority unit and then the other are asked for once each, and no more.
            start(kind, 0, "", "", true);
            // Each runOneTask runs one queued attempt. After the first, the back-fill attempt is
            // still queued; after the second nothing is left, so there is no third attempt.
            looper.runOneTask();
            assertFalse(name, looper.isIdle());
            looper.runOneTask();
            assertTrue(name, looper.isIdle());
        }
    }

    /**
     * Reads the checked-in JSON config, overrides the splash app-open switch, the ads switch and
     * the first network's app-open unit, and converts the result to AdData.
     */
    private AdData servedConfig(boolean splashAppOpen, boolean adEnabled, String appOpenId) throws Exception {
        JsonObject config;
        // The path is resolved against the directory the tests run in.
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
        // A one-element array lets the lambdas count, because a local int cannot be changed from
        // inside a lambda.
        int[] proceeded = {0};
        // App-open on, with a unit: splashTime (3000) later the app-open ad shows over the splash, which
        // goes on once the ad closes.
        new SplashAdCallback(AdController.getInstance(), activity, activity.getApplication(), activity,
                () -> proceeded[0]++).onResponse(null, Response.success(servedConfig(true, true, "unit")));
        looper.idleFor(Duration.ofMillis(3000));
        assertTrue(AppOpenHolder.instance.isShowingAd);
        assertEquals(0, proceeded[0]);
        // The ad stays up for SHOW_MILLIS; when it closes the splash proceeds once, so the count
        // reaches exactly 1.
        looper.idleFor(Duration.ofMillis(AdService.SHOW_MILLIS));
        assertFalse(AppOpenHolder.instance.isShowingAd);
        assertEquals(1, proceeded[0]);

        // No app-open unit, or ads switched off: no ad, and the splash goes on after splashTime.
        for (AdData config : List.of(servedConfig(true, true, ""), servedConfig(true, false, "unit"))) {
            // The assertion below reads a new manager, so each case also shows that one is created
            // even when no ad can show.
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
            // Each case gets a fresh manager but keeps the preferences, overwriting "intId0" and
            // "intAdInterval".
            AdManager.instance = null;
            prefs.edit().putString("intId0", "unit").putInt("intAdInterval", interval[0]).commit();
            // Preloads the interval interstitial that the following show uses.
            AdController.getInstance().load(activity);
            looper.idle();
            AdController.getInstance().show(activity, listener);
            // The loader dialog's second, then the ad until it closes.
            looper.idleFor(Duration.ofMillis(1000));
            looper.idleFor(Duration.ofMillis(AdService.SHOW_MILLIS));
            // Only the last event is checked, because the list still holds events from the earlier
            // case.
            assertEquals("dismissed", events.get(events.size() - 1));
            // Closed: no load starts during the wait, even when asked for.
            AdController.getInstance().load(activity);
            // With 30, the wait is 25 s: after 24 s no ad has loaded, and one second later it has.
            // With 3, the wait stays 3 s, since 3 less 5 is not positive.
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
        // The dialog is shown synchronously, before any looper task runs.
        AdController.getInstance().loadWithCallback(activity, listener);
        assertTrue(LoaderDialog.getInstance().dialog.isShowing());
        // idle lets the priority attempt on the absent "intId0" fail and the back-fill attempt
        // load from "intId1", which closes the dialog and shows the ad.
        looper.idle();
        assertFalse(LoaderDialog.getInstance().dialog.isShowing());
        assertEquals(List.of("shown"), events);
        looper.idleFor(Duration.ofMillis(AdService.SHOW_MILLIS));
        assertEquals(List.of("shown", "dismissed"), events);

        // Nothing loads: the dialog goes and the listener is dismissed.
        events.clear();
        // clear removes both ids and the back-fill switch, so only the priority attempt is made,
        // and it fails.
        prefs.edit().clear().commit();
        AdController.getInstance().loadWithCallback(activity, listener);
        looper.idle();
        assertFalse(LoaderDialog.getInstance().dialog.isShowing());
        assertEquals(List.of("dismissed"), events);
    }

    @Test
    public void backPressInterstitialShowsAndReloadsBackPressIntervalAfterItCloses() {
        // The back-press loader reads "intId" units, and backPressInterval sets the reload delay
        // after a close to 10 s.
        prefs.edit().putString("intId0", "unit").putInt("backPressInterval", 10).commit();
        // None loaded yet: dismissed at once, and one loads for the next back press.
        AdController.getInstance().showBackPressAd(activity, listener);
        assertEquals(List.of("dismissed"), events);
        // Finishes the load that the empty call started, so the next call finds an ad.
        looper.idle();

        events.clear();
        AdController.getInstance().showBackPressAd(activity, listener);
        assertEquals(List.of("shown"), events);
        looper.idleFor(Duration.ofMillis(AdService.SHOW_MILLIS));
        assertEquals(List.of("shown", "dismissed"), events);
        // With a 10 s interval, 9 s after the close there is still no ad, and one has loaded by 10
        // s.
        looper.idleFor(Duration.ofMillis(9_000));
        assertNull(manager().backPressAd);
        looper.idleFor(Duration.ofMillis(1000));
        assertNotNull(manager().backPressAd);
    }

    @Test
    public void rewardedInterstitialShowsAndHandsOnTheEarnedReward() {
        prefs.edit().putString("rewardedIntAd0", "unit").commit();
        // rewardCallback receives the reward apart from the show listener. Only onClosedWithReward
        // is recorded, so the list shows where the reward falls among the show events.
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
        // No ad has loaded yet, so the listener is dismissed synchronously and a load starts.
        assertEquals(List.of("dismissed"), events);
        looper.idle();

        events.clear();
        AdController.getInstance().showRewardedInterstitial(activity, listener);
        looper.idleFor(Duration.ofMillis(AdService.SHOW_MILLIS));
        // The reward arrives between shown and dismissed, and the ad that was shown no longer sits
        // in the manager.
        assertEquals(List.of("shown", "reward", "dismissed"), events);
        assertNull(manager().rewardedInterstitialAd);
    }

    @Test
    public void nativeAdsAndTheBannerFillTheirContainers() {
        prefs.edit().putString("nativeId0", "unit").putString("SmallNativeId0", "unit").putString("bannerId0", "unit").commit();
        FrameLayout large = new FrameLayout(activity);
        FrameLayout small = new FrameLayout(activity);
        FrameLayout banner = new FrameLayout(activity);
        AdController.getInstance().loadNativeAd(activity, large, false);
        AdController.getInstance().loadNativeAd(activity, small, true);
        AdController.getInstance().loadBanner(activity, banner, true);
        looper.idle();
        // 480 and 160 are the minimum heights of the first child in the large and small native
        // layouts, which tells which layout each container received.
        assertEquals(480, ((TextView) ((NativeAdView) large.getChildAt(0)).getChildAt(0)).getMinHeight());
        assertEquals(160, ((TextView) ((NativeAdView) small.getChildAt(0)).getChildAt(0)).getMinHeight());
        assertEquals("Banner ad", ((TextView) ((AdView) banner.getChildAt(0)).getChildAt(0)).getText().toString());

        // Ads switched off: the containers stay empty.
        prefs.edit().putBoolean("isAdEnabled", false).commit();
        FrameLayout off = new FrameLayout(activity);
        AdController.getInstance().loadNativeAd(activity, off, false);
        AdController.getInstance().loadBanner(activity, off, true);
        looper.idle();
        // The same container receives both calls, and neither adds a child because each returns
        // before touching it.
        assertEquals(0, off.getChildCount());
    }

    @Test
    public void addTimeGrantsTheRewardOnlyWhenOneIsEarned() {
        // Turning on "isRewardEnabled" sends add time through the rewarded video; the last step
        // turns it off.
        prefs.edit().putString("rewardVideoId0", "unit").putBoolean("isRewardEnabled", true).commit();
        new k0_2(RuntimeEnvironment.getApplication());
        // The intent carries no extras, so the screen takes the defaults: not a manual connect,
        // with MainActivity below.
        TrafficActivity traffic = Robolectric.buildActivity(TrafficActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrafficActivity.class)).setup().get();
        SharedPreferences vpnPrefs = traffic.getSharedPreferences("myvpnpref", 0);
        // Kind 1 is the listener that onCreate wires to the add-time button.
        TrafficClickListener addTime = new TrafficClickListener(traffic, 1);
        // The screen preloaded the video: it shows, and the earned reward adds 30 minutes.
        looper.idle();
        addTime.onClick(null);
        looper.idleFor(Duration.ofMillis(AdService.SHOW_MILLIS));
        // 1800 seconds is the 30 minutes. extraTime accumulates in "myvpnpref", so the next grant
        // brings it to 3600.
        assertEquals(1800, vpnPrefs.getInt("extraTime", 0));

        // None preloaded: the video loads behind the loader dialog and shows, and its reward is granted.
        addTime.onClick(null);
        looper.idle();
        // The first idle lets the load behind the dialog finish; the SHOW_MILLIS step lets the
        // show end and grant the reward.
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
        // This path grants nothing and tells the user with a toast instead.
        assertEquals("No ads available.", ShadowToast.getTextOfLatestToast());

        // Rewards switched off: granted at once, with no ad.
        prefs.edit().putBoolean("isRewardEnabled", false).commit();
        addTime.onClick(null);
        // With rewards off, each click adds 1800 at once, on top of the earlier 3600.
        assertEquals(5400, vpnPrefs.getInt("extraTime", 0));
    }
}
