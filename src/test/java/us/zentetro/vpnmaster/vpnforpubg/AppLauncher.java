package us.zentetro.vpnmaster.vpnforpubg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import adconfig.AdConfigHost;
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
public class AppLauncher {
    private static final Duration SETTLE = Duration.ofSeconds(10);

    @Test
    public void start() throws Exception {
        // The partner backend can't be had: its stand-in serves on this machine while the app runs.
        // So can the ad-config host: its stand-in serves the ad config from stubs/adconfig.
        PartnerBackend backend = PartnerBackend.start(0);
        AdConfigHost adConfig = AdConfigHost.start(0);
        System.setProperty("adconfig.url", adConfig.baseUrl());
        try {
            System.out.println("Partner backend stand-in: " + backend.baseUrl());
            System.out.println("Ad-config host stand-in: " + adConfig.baseUrl());
            run();
        } finally {
            adConfig.stop();
            backend.stop();
        }
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        printSetup(app);
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (next != null && next.getComponent() != null) {
            Class<? extends Activity> screen;
            try {
                screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("Activity " + next.getComponent().getClassName() + " is not in the build yet.");
                break;
            }
            activity = Robolectric.buildActivity(screen, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(SETTLE);
            next = shadowOf(activity).getNextStartedActivity();
        }
        if (activity == null) {
            return;
        }
        System.out.println("Showing: " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        saveScreenshot(root, new File("target/screenshot.png"));
    }

    private static void printSetup(Application app) {
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Default message bus installed: " + (MessageBus.defaultInstance != null));
        for (NotificationChannel channel : app.getSystemService(NotificationManager.class).getNotificationChannels()) {
            System.out.println("Notification channel: " + channel.getId() + " \"" + channel.getName() + "\"");
        }
        AdInitializer ads = AdInitializer.instance();
        System.out.println("Ads started: " + (ads.service != null ? ads.service.starts : 0) + " time(s)");
        System.out.println("Audience Network started: " + AudienceNetworkAds.initialized);
        System.out.println("Regions:" + codes(AdManager.holder.getRegions()));
        System.out.println("Fallback regions:" + codes(AdManager.holder.getFallbackRegions()));
    }

    private static String codes(List<Region> regions) {
        StringBuilder codes = new StringBuilder(" (" + regions.size() + ")");
        for (Region region : regions) {
            codes.append(' ').append(region.getCode());
        }
        return codes.toString();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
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
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getPath());
    }
}
