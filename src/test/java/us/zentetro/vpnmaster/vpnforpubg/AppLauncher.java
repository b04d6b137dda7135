/*
 * Runs the whole app under Robolectric, with local servers for the remote services it calls. start
 * launches the servers and publishes their URLs as system properties, and always clears them and
 * stops the servers afterwards. run prepares the application, creates its content providers, and
 * prints what start-up set up. It then follows the chain of launched activities until one starts
 * no other. The last screen's visible texts are printed and a screenshot is written under target.
 */
package us.zentetro.vpnmaster.vpnforpubg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.render.AdInitializer;
import app.config.AdManager;
import bus.MessageBus;

import com.facebook.ads.AudienceNetworkAds;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import adconfig.AdConfigHost;
import firestore.FirestoreServer;
import geo.GeoServer;
import partner.PartnerBackend;

import us.zentetro.vpnmaster.vpnforpubg.model.Region;

/**
 * The start command's host: what Android does on a phone. The application is created from the
 * manifest, then the manifest's launcher activity is launched and every activity it starts after
 * it, until the screen settles; the last one's texts are printed and a screenshot saved.
 * Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends ProcessStateReset {
    /**
     * SETTLE is simulated main-looper time idled on each pass. WAIT is real time: the longest a
     * screen gets to start another activity before it counts as settled.
     */
    private static final Duration SETTLE = Duration.ofSeconds(10);
    private static final Duration WAIT = Duration.ofSeconds(5);

    @Test
    public void start() throws Exception {
        // The partner backend can't be had: its stand-in serves on this machine while the app runs.
        // So can the ad-config host: its stand-in serves the ad config from stubs/adconfig.
        PartnerBackend backend = PartnerBackend.start(0);
        AdConfigHost adConfig = AdConfigHost.start(0);
        System.setProperty("adconfig.url", adConfig.baseUrl());
        // So can the IP-geolocation service the location screen asks.
        GeoServer geo = GeoServer.start(0);
        System.setProperty("geo.url", geo.baseUrl());
        System.setProperty("files.url", backend.baseUrl());
        // So can Firestore: its stand-in serves the remote config, here with baseUrl set to the partner backend.
        System.setProperty("firestore.data", remoteConfig(backend.baseUrl()).getPath());
        try {
            System.out.println("Partner backend stand-in: " + backend.baseUrl());
            System.out.println("Ad-config host stand-in: " + adConfig.baseUrl());
            System.out.println("IP-geolocation stand-in: " + geo.baseUrl());
            run();
        } finally {
            // Runs even when run throws, so a failed launch leaves no property set and no server
            // running.
            System.clearProperty("firestore.data");
            System.clearProperty("adconfig.url");
            System.clearProperty("geo.url");
            System.clearProperty("files.url");
            geo.stop();
            adConfig.stop();
            backend.stop();
        }
    }

    /** A copy of the remote-config data (stubs/firestore/data.json, or the file the setting names) whose documents name the base URL. */
    private static File remoteConfig(String baseUrl) throws Exception {
        // Every document under the data object gets baseUrl set to the given URL, replacing any
        // value already there. A file with no data object is written back unchanged.
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(FirestoreServer.dataFile().toPath(), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        JsonObject collection = data.has("data") ? data.getAsJsonObject("data") : new JsonObject();
        for (Map.Entry<String, JsonElement> document : collection.entrySet()) {
            // Each document must be a JSON object, or getAsJsonObject throws and the launch stops.
            document.getValue().getAsJsonObject().addProperty("baseUrl", baseUrl);
        }
        // Written under target relative to the working directory, replacing any copy from an
        // earlier run.
        File file = new File("target/firestore-data.json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Phone.prepare(app);
        // Providers are created before the setup is printed and before the first activity, in the
        // start order the class comment gives.
        installProviders(app);
        printSetup(app);
        // Null when the manifest has no launcher activity. Then the loop never runs and nothing is
        // printed or saved.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Each pass launches one activity. A started intent without a component, such as an
        // implicit one, ends the chain too.
        while (next != null && next.getComponent() != null) {
            Class<? extends Activity> screen;
            try {
                screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("Activity " + next.getComponent().getClassName() + " is not in the build yet.");
                break;
            }
            // setup takes the screen through create, start and resume with the intent that led to
            // it.
            activity = Robolectric.buildActivity(screen, next).setup().get();
            // The servers answer on their own threads: the screen settles when, for a while of real
            // time, it starts nothing.
            long until = System.nanoTime() + WAIT.toNanos();
            // The deadline is set once per screen. Each pass idles the looper for ten simulated
            // seconds, then sleeps 100 ms of real time, until an activity is started or five
            // seconds pass.
            do {
                shadowOf(Looper.getMainLooper()).idleFor(SETTLE);
                // This takes the started intent off the shadow's record, so each started activity
                // is seen once.
                next = shadowOf(activity).getNextStartedActivity();
                Thread.sleep(100);
            } while (next == null && System.nanoTime() < until);
        }
        // Null when no activity was ever built: no launcher intent, or the first class could not
        // be loaded.
        if (activity == null) {
            return;
        }
        System.out.println("Showing: " + activity.getClass().getSimpleName());
        // The decor view is the root of the whole window, so the texts and the screenshot cover
        // everything the activity shows.
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        saveScreenshot(root, new File("target/screenshot.png"));
    }

    /** Creates the manifest's content providers, as Android does when it starts the app (the SDK's init provider is one). */
    private static void installProviders(Application app) throws Exception {
        // providers is null when the manifest declares none, so an empty array stands in for it.
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            // create is given the manifest's ProviderInfo. Each named class must load and extend
            // ContentProvider, or the launch stops with an exception.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            System.out.println("Content provider: " + provider.name);
        }
    }

    /**
     * Prints the application class, whether the default message bus is set, each notification
     * channel, how many times ads were started, and both region lists with their codes.
     */
    private static void printSetup(Application app) {
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Default message bus installed: " + (MessageBus.defaultInstance != null));
        for (NotificationChannel channel : app.getSystemService(NotificationManager.class).getNotificationChannels()) {
            System.out.println("Notification channel: " + channel.getId() + " \"" + channel.getName() + "\"");
        }
        AdInitializer ads = AdInitializer.instance();
        // An ads service that was never created counts as zero starts.
        System.out.println("Ads started: " + (ads.service != null ? ads.service.starts : 0) + " time(s)");
        System.out.println("Audience Network started: " + AudienceNetworkAds.initialized);
        System.out.println("Regions:" + codes(AdManager.holder.getRegions()));
        System.out.println("Fallback regions:" + codes(AdManager.holder.getFallbackRegions()));
    }

    private static String codes(List<Region> regions) {
        // Example: two regions with codes us and de give " (2) us de".
        StringBuilder codes = new StringBuilder(" (" + regions.size() + ")");
        for (Region region : regions) {
            codes.append(' ').append(region.getCode());
        }
        return codes.toString();
    }

    private static void printTexts(View view) {
        // Only visible views are walked. A view that is invisible or gone is skipped together with
        // all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. Subclasses of TextView, such as buttons, are printed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void saveScreenshot(View root, File file) throws Exception {
        // Each side is at least 1 because createBitmap rejects a zero size, which a root that was
        // never laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getPath());
    }
}
