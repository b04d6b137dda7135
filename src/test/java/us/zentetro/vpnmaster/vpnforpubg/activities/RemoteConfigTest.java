/*
 * Drives a connect through the WithServers splash-to-traffic path and checks three things once the
 * SDK holds the session. It checks the config pushed into the running VPN service after the app's
 * config patchers run. It checks the remote config and file version the SDK stores in its shared
 * preferences. It checks the idle notification text once the carrier's files are loaded. Local and
 * Lan are passed by class name through ConfigSource, so renaming or moving them changes what gets
 * registered. Every wait goes through until, because the SDK answers on its own threads.
 */
package us.zentetro.vpnmaster.vpnforpubg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.vpn.tasks2.CarrierEvent;

import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.SdkNotificationService;
import com.anchorfree.sdk.e0_2;
import com.anchorfree.sdk.k0_2;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import config.ConfigPatcher;
import config.ConfigValue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import z2.ConfigSource;

/** The SDK's remote config and carrier files, from a connect on the main screen against the partner-backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoteConfigTest extends WithServers {
    /**
     * The SDK's own preferences file, read directly so the assertions see what it persisted after
     * loading the carrier's remote config and files.
     */
    private final SharedPreferences sdk = RuntimeEnvironment.getApplication().getSharedPreferences("com.anchorfree.sdk", 0);

    @Test
    public void theConnectedVpnGetsTheCarriersNewBypassList() throws Exception {
        // The middle patcher is registered first, yet "lan" ends up after "localhost", so the
        // order comes from the kind of registration and not from the order of these calls.
        e0_2.addMiddleConfigPatcher("lan", new ConfigSource(Lan.class.getName()));
        e0_2.addConfigPatcher("local", new ConfigSource(Local.class.getName()));
        connect();
        // Connected, the SDK loads the carrier's remote config, downloads the files it names, and on the new
        // bypass list pushes the session's config into the running VPN.
        until(() -> vpn.N.config.value != null);

        // The app's config patchers patch it, the middle ones last.
        assertEquals(Arrays.asList("example.com", "example.org", "localhost", "lan"), vpn.N.config.value.bypass);
        // The remote config is kept as JSON inside a string, hence the escaped quotes; it names
        // version 2 for bpl, and the stored version of the bpl file matches it.
        assertTrue(sdk.getString("pref:config:remote:zentetro_vpnmaster", "").contains("\"bpl\\\":\\\"2\\\""));
        assertEquals("2", sdk.getString("pref:file:version:zentetro_vpnmaster:bpl", null));
        assertEquals(j_2.CONNECTED, k0_2.c().e.a.state);

        // Only a new bypass list of the session's carrier is pushed again.
        vpn.N.config.value = null;
        // A cnl event for this carrier and a bpl event for another carrier must both be ignored;
        // the half-second sleep gives the SDK's threads time to push before the null check.
        k0_2.c().d.a(new CarrierEvent("zentetro_vpnmaster", "cnl"));
        k0_2.c().d.a(new CarrierEvent("other", "bpl"));
        Thread.sleep(500);
        assertNull(vpn.N.config.value);
        // Only this pair, the session's carrier with bpl, brings the config back, so the reset to
        // null is what the filter is measured against.
        k0_2.c().d.a(new CarrierEvent("zentetro_vpnmaster", "bpl"));
        until(() -> vpn.N.config.value != null);
    }

    @Test
    public void theCarriersNetworkListChangesTheIdleNotification() throws Exception {
        // Separate texts for the idle and cnl states; the idle one shows first, before any
        // connect.
        NotificationConfig texts = NotificationConfig.newBuilder().title("VPN").channelId("vpn")
                .inIdle("Off", "Tap to connect").inCnl("Off", "Trusted network").build();
        e0_2.j(texts);
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        until(() -> "Tap to connect".equals(text(notifications)));

        TrafficActivity traffic = connect();
        // Waiting for the cnl file's stored version means the carrier's network list is loaded
        // before disconnecting, so the idle notification can switch to the cnl text.
        until(() -> sdk.getString("pref:file:version:zentetro_vpnmaster:cnl", null) != null);
        // Disconnect asks for confirmation, and only the dialog's positive button goes on to stop
        // the VPN.
        traffic.binding.btnDisconnect.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        until(() -> k0_2.c().e.a.state == j_2.IDLE);
        // The app's screens stored their own texts meanwhile.
        e0_2.j(texts);

        until(() -> "Trusted network".equals(text(notifications)));
    }

    /** Config patchers the app names: each lets one more domain bypass the VPN. */
    public static class Local implements ConfigPatcher {
        @Override
        public void patch(ConfigValue config) {
            config.bypass.add("localhost");
        }
    }

    public static class Lan implements ConfigPatcher {
        @Override
        public void patch(ConfigValue config) {
            config.bypass.add("lan");
        }
    }

    /**
     * Reads the text of the SDK notification service's notification through Robolectric's manager
     * shadow; it returns null while nothing is posted under that id, so until keeps polling.
     */
    private static String text(NotificationManager notifications) {
        Notification shown = shadowOf(notifications).getNotification(SdkNotificationService.NOTIFICATION_ID);
        return shown == null ? null : String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
