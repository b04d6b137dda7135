/*
 * Drives VPN sessions end to end. Tests click the screens' buttons, wait with until for the SDK
 * state at k0_2.c().e.a.state, and then check the tunnel, the preferences, the notifications and
 * the next started activity. The live transport is read as vpn.G's current SwitchableTransport,
 * which holds the open connections. timerStart picks timer-service starts out of the application's
 * started-service queue, and networkChange swaps the active network. Main-looper time is moved on
 * with idleFor, so countdowns and timeouts run out without real waiting.
 */
package us.zentetro.vpnmaster.vpnforpubg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.Looper;
import android.widget.TextView;

import app.config.AdManager;
import app.vpn.ipc.SwitchableTransport;

import com.anchorfree.sdk.SdkNotificationService;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.e0_2;
import com.anchorfree.sdk.f_2;
import com.anchorfree.sdk.k0_2;
import com.anchorfree.vpnsdk.vpnservice.j_2;
import com.northghost.caketube.OpenVpnTransport;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import callbacks.RunnableListener;
import errors.VpnException;
import geo.GeoServer;
import tunnel.PlainTransport;
import us.zentetro.vpnmaster.vpnforpubg.LocalSockets;
import us.zentetro.vpnmaster.vpnforpubg.R;
import us.zentetro.vpnmaster.vpnforpubg.extras.TimerService;
import us.zentetro.vpnmaster.vpnforpubg.model.Region;
import vpnconfig.AppPolicy;

/** The VPN session jobs from the screens, through the SDK's start and stop chains and the VPN service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectTest extends WithServers {
    @Test
    public void connectReachesTheTrafficScreen() throws Exception {
        MainActivity main = mainScreen();
        main.findViewById(R.id.btnConnect).performClick();
        // The intent checked below is the next activity the main screen started after the click.
        Intent next = await(main, Duration.ofMillis(100));

        assertNotNull(next);
        assertEquals(TrafficActivity.class.getName(), next.getComponent().getClassName());
        Application app = RuntimeEnvironment.getApplication();
        // myvpnpref is the app's own preference file, and its region key must hold the code
        // selected on main.
        assertEquals(main.region.getCode(), app.getSharedPreferences("myvpnpref", 0).getString("region", null));
        assertEquals(j_2.CONNECTED, k0_2.c().e.a.state);
        // timerStart drains the started services up to the timer's, so a non-null result shows the
        // connect asked for the timer.
        assertNotNull(timerStart());
        // The SDK's start step stored the session it started.
        String lastStart = app.getSharedPreferences("com.anchorfree.sdk", 0).getString("sdk:config:last-start", "");
        // The stored string is the assert message, so a failure shows what was saved.
        assertTrue(lastStart, lastStart.contains(main.region.getCode()));
    }

    @Test
    public void trafficReachesTheScreenAndTheNotification() throws Exception {
        TrafficActivity traffic = connect();
        // The arguments are flags 0 and start id 1, as Android would pass them after the connect's
        // startService.
        TimerService timer = Robolectric.buildService(TimerService.class, timerStart()).create().startCommand(0, 1).get();
        PlainTransport tunnel = (PlainTransport) ((SwitchableTransport) vpn.G).current;

        // 1500 bytes go up and 4000 come down. They are shown in kB with one decimal, so 1500
        // reads 1.5 kB and 4000 reads 4.0 kB.
        tunnel.send(new byte[1500]);
        tunnel.receive(new byte[4000]);
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Waits until the notification carries the download count. After that, both the screen and
        // the notification are asserted.
        until(() -> shadowOf(notifications).getNotification(SdkNotificationService.NOTIFICATION_ID) != null
                && String.valueOf(shadowOf(notifications).getNotification(SdkNotificationService.NOTIFICATION_ID)
                .extras.getCharSequence(Notification.EXTRA_TEXT)).contains("4.0 kB"));

        // The screen puts two spaces between upload and download; the notification, asserted
        // below, puts one.
        assertEquals("Upload: 1.5 kB  Download: 4.0 kB", traffic.binding.dataView.getText().toString());
        Notification shown = shadowOf(notifications).getNotification(SdkNotificationService.NOTIFICATION_ID);
        assertEquals("Connected to " + timer.region, shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Upload: 1.5 kB Download: 4.0 kB", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The session's server is the one the tunnel connected to.
        assertEquals(tunnel.getStatus().connections.get(0).getFirstIp(), traffic.binding.ipAddressView.getText().toString());
    }

    @Test
    public void disconnectEndsIdleAndOpensTheReport() throws Exception {
        TrafficActivity traffic = connect();
        PlainTransport tunnel = (PlainTransport) ((SwitchableTransport) vpn.G).current;
        String server = tunnel.getStatus().connections.get(0).getFirstIp();
        // The screen must show the server's IP before the disconnect, so that the report can be
        // compared with it.
        until(() -> server.equals(traffic.binding.ipAddressView.getText().toString()));

        traffic.binding.btnDisconnect.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent report = await(traffic, Duration.ofMillis(100));

        assertEquals(j_2.IDLE, k0_2.c().e.a.state);
        // The stop chain closed every tunnel connection.
        assertTrue(tunnel.getStatus().connections.isEmpty());
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        ReportActivity shown = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        assertEquals(server, ((TextView) shown.findViewById(R.id.txtIpAddress)).getText().toString());
        // The report counts zero for this session, since nothing was sent.
        assertEquals("Upload: 0 B  Download: 0 B", ((TextView) shown.findViewById(R.id.txtData)).getText().toString());
        assertTrue(traffic.isFinishing());
    }

    @Test
    @Config(shadows = LocalSockets.class)
    public void anOpenVpnSessionRunsTheBinaryThroughTheEngine() throws Exception {
        mainScreen();
        // On a phone the OpenVPN binary is installed with the app's native libraries.
        Application app = RuntimeEnvironment.getApplication();
        // The lib directory must be new: assertTrue fails if mkdirs finds it already there or the
        // file cannot be created.
        File libs = new File(app.getFilesDir().getParentFile(), "lib");
        assertTrue(libs.mkdirs() && new File(libs, "libovpnexec.so").createNewFile());
        // The engine looks for the binary under nativeLibraryDir, so that directory is pointed at
        // the new one.
        app.getApplicationInfo().nativeLibraryDir = libs.getPath();
        f_2 sdk = (f_2) e0_2.f().a();
        // The config names the openvpn_tcp transport. That makes OpenVpnTransport vpn.G's current
        // transport, as the cast below needs.
        sdk.a(new SessionConfig("de", "m_ui", new AppPolicy(), "openvpn_tcp"), RunnableListener.EMPTY);
        until(() -> k0_2.c().e.a.state == j_2.CONNECTED);

        // The engine wrote the binary's config and started it; the binary logged in over the management socket.
        OpenVpnTransport openVpn = (OpenVpnTransport) ((SwitchableTransport) vpn.G).current;
        // The connection's first IP is the same host that the binary's remote line names.
        assertEquals("198.51.100.20", openVpn.getStatus().connections.get(0).getFirstIp());
        // The engine writes android.conf into the VPN service's cache dir. The check needs the tcp
        // protocol line directly followed by the remote host with port 1194.
        String config = new String(Files.readAllBytes(new File(vpn.getCacheDir(), "android.conf").toPath()));
        assertTrue(config, config.contains("proto tcp-client\nremote 198.51.100.20 1194\n"));
        assertEquals(1, nb.e_2.G.size());

        // After this stop, the state returns to IDLE and the transport holds no connections.
        sdk.b("m_ui", RunnableListener.EMPTY);
        until(() -> k0_2.c().e.a.state == j_2.IDLE);
        assertTrue(nb.e_2.G.isEmpty() && openVpn.getStatus().connections.isEmpty());
    }

    @Test
    public void theCountdownRunsWithTheAddedTimeAndThenStopsTheVpn() throws Exception {
        // Set before the connect, so the traffic screen reads it when it labels the add-time
        // button.
        AdManager.extraBtnTitle = "+9 MIN";
        TrafficActivity traffic = connect();
        assertEquals("+9 MIN", traffic.binding.btnAddTime.getText().toString());
        TimerService timer = Robolectric.buildService(TimerService.class, timerStart()).create().startCommand(0, 1).get();
        SharedPreferences times = traffic.getSharedPreferences("myvpnpref", 0);
        // The default time is in seconds, and pendingTime in myvpnpref holds the seconds left.
        int session = AdManager.Companion.getDefaultTime(traffic);
        until(() -> TimerService.timer != null);
        // Ten seconds of looper time pass. The saved value lies between 10 and 11 seconds under
        // the session; with a 600-second session, for example, it lies from 589 to 599.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        int left = times.getInt("pendingTime", 0);
        assertTrue(left + " of " + session, left < session && left >= session - 11);

        // With rewards off, "add time" grants the extra time at once and restarts the timer service with it.
        traffic.getSharedPreferences("ad_data", 0).edit().putBoolean("isRewardEnabled", false).commit();
        traffic.binding.btnAddTime.performClick();
        // extraTimeInMinutes is in minutes, while extraTime is stored in seconds: 9 minutes is
        // stored as 540.
        int extra = AdManager.extraTimeInMinutes * 60;
        assertEquals(extra, times.getInt("extraTime", 0));
        // The click started the timer service again, with hasExtraTime set. It reaches the running
        // service below as start id 2.
        Intent again = timerStart();
        assertTrue(again.getBooleanExtra("hasExtraTime", false));
        timer.onStartCommand(again, 0, 2);
        // pendingTime grows by the extra seconds, less at most one second that ticks meanwhile.
        until(() -> times.getInt("pendingTime", 0) > left);
        assertTrue(times.getInt("pendingTime", 0) >= left + extra - 1);

        // When the countdown ends the VPN stops, and the next session starts from the default time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(left + extra + 1));
        // The end sets extraTime to 0 and pendingTime back to the default, so the next session
        // starts fresh.
        until(() -> k0_2.c().e.a.state == j_2.IDLE && times.getInt("extraTime", -1) == 0);
        assertEquals(session, times.getInt("pendingTime", 0));
    }

    @Test
    public void timeAddedBeforeTheFirstCountdownCountsOnce() throws Exception {
        TrafficActivity traffic = connect();
        // Drops the timer start the connect asked for, so the start taken below is the one that
        // follows the add-time click.
        timerStart();
        traffic.getSharedPreferences("ad_data", 0).edit().putBoolean("isRewardEnabled", false).commit();
        traffic.binding.btnAddTime.performClick();
        Robolectric.buildService(TimerService.class, timerStart()).create().startCommand(0, 1);
        SharedPreferences times = traffic.getSharedPreferences("myvpnpref", 0);
        until(() -> times.contains("pendingTime"));
        int granted = AdManager.Companion.getDefaultTime(traffic) + AdManager.extraTimeInMinutes * 60;
        int left = times.getInt("pendingTime", 0);
        // The first countdown starts from the default plus the extra time counted once, less at
        // most two seconds already run.
        assertTrue(left + " of " + granted, left <= granted && left >= granted - 2);
    }

    @Test
    public void aConnectThatTakesTooLongIsStoppedAndCancelled() throws Exception {
        MainActivity main = mainScreen();
        // The user leaves Android's VPN consent dialog unanswered: the start waits for the permission.
        ShadowVpnService.setPrepareResult(new Intent());
        main.findViewById(R.id.btnConnect).performClick();
        until(() -> k0_2.c().e.a.state == j_2.CONNECTING_PERMISSIONS);
        // Moves on by the app's connect timeout, so its timer fires while the start still waits
        // for permission.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AdManager.connectTimeOutInSeconds));

        assertTrue(ShadowToast.showedToast(main.getString(R.string.connect_timed_out)));
        assertEquals(main.getString(R.string.status_disconnected), main.txtStatus.getText().toString());
        // The stop cancels the permission request and with it the start, which ends without connecting.
        until(() -> ShadowToast.showedToast(VpnException.vpnConnectCanceled().getMessage()) && k0_2.c().e.a.state == j_2.IDLE);
        // The stop shows up as a started activity whose extra:stop flag is true.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getBooleanExtra("extra:stop", false));
    }

    @Test
    public void theLocationScreenShowsWhereTheConnectionComesOut() throws Exception {
        // Port 0 lets the server take any free port, and its base URL goes to the app through the
        // geo.url property. The finally block stops the server and clears the property, so later
        // tests never see them.
        GeoServer geo = GeoServer.start(0);
        System.setProperty("geo.url", geo.baseUrl());
        try {
            TrafficActivity traffic = connect();
            traffic.binding.btnLocation.performClick();
            Intent next = await(traffic, Duration.ofMillis(100));
            assertEquals(LocationActivity.class.getName(), next.getComponent().getClassName());

            LocationActivity location = Robolectric.buildActivity(LocationActivity.class, next).setup().get();
            // The location fields fill in after the lookup, so the test waits for the country
            // before checking the rest.
            until(() -> location.txtCountry.getText().toString().equals("Local network"));
            assertEquals("IP: 127.0.0.1", location.txtIpAddress.getText().toString());
            assertEquals("This machine, Loopback", location.txtCity.getText().toString());
            assertEquals("Local host", location.txtIsp.getText().toString());
        } finally {
            geo.stop();
            System.clearProperty("geo.url");
        }
    }

    @Test
    public void refusedCredentialsEndTheConnectAndASecondDisconnectTapOpensNoSecondDialog() throws Exception {
        MainActivity main = mainScreen();
        // The partner backend has no servers in this region: it refuses the credentials, and the start ends in error.
        main.region = new Region("xx", "Nowhere", 0);
        main.findViewById(R.id.btnConnect).performClick();
        // Exactly one toast, so the error was shown once.
        until(() -> k0_2.c().e.a.state == j_2.ERROR && ShadowToast.shownToastCount() == 1);
        assertEquals(main.getString(R.string.status_disconnected), main.txtStatus.getText().toString());
        // No activity was started, so main stays on screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        // A real region from the list that the application filled.
        main.region = AdManager.holder.getRegions().get(0);
        main.findViewById(R.id.btnConnect).performClick();
        TrafficActivity traffic = Robolectric.buildActivity(TrafficActivity.class, await(main, Duration.ofMillis(100))).setup().get();
        // Dialogs shown earlier are counted, so only the ones these taps open are compared.
        int dialogs = ShadowDialog.getShownDialogs().size();
        traffic.binding.btnDisconnect.performClick();
        traffic.binding.btnDisconnect.performClick();
        // Two quick taps open a single confirmation dialog.
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void withTheReconnectPolicyOnTheVpnPausesWithoutANetworkAndReconnectsWhenItIsBack() throws Exception {
        connect();
        vpn.N.R.h = true;
        PlainTransport tunnel = (PlainTransport) ((SwitchableTransport) vpn.G).current;
        // null removes the active network, and the old one is kept so it can be restored below.
        NetworkInfo network = networkChange(null);
        until(() -> k0_2.c().e.a.state == j_2.PAUSED);
        // Pausing closes the tunnel's connections.
        assertTrue(tunnel.getStatus().connections.isEmpty());

        networkChange(network);
        until(() -> k0_2.c().e.a.state == j_2.CONNECTED);
        // The reconnect opens one connection on the same tunnel object.
        assertEquals(1, tunnel.getStatus().connections.size());
    }

    @Test
    public void aDisconnectWhilePausedCancelsTheReconnect() throws Exception {
        TrafficActivity traffic = connect();
        vpn.N.R.h = true;
        // CopyOnWriteArrayList, since vpnError may be called off the test thread while until reads
        // the list.
        java.util.List<String> errors = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The listener records only errors; state changes are read from k0_2.
        vpn.N.stateListeners.add(new callbacks.VpnStateListener() {
            @Override
            public void onStateChanged(j_2 state) {
            }

            @Override
            public void vpnError(VpnException error) {
                errors.add(error.getMessage());
            }
        });
        NetworkInfo network = networkChange(null);
        until(() -> k0_2.c().e.a.state == j_2.PAUSED);
        traffic.binding.btnDisconnect.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> k0_2.c().e.a.state == j_2.IDLE);

        // The network comes back after the disconnect. The pending reconnect must end with the
        // cancel error, not with a connection.
        networkChange(network);
        until(() -> errors.contains(VpnException.vpnConnectCanceled().getMessage()));
        assertEquals(j_2.IDLE, k0_2.c().e.a.state);
        assertTrue(vpn.G.getStatus().connections.isEmpty());
    }

    @Test
    public void anAlwaysOnStartResumesTheLastSession() throws Exception {
        // Android starts the VPN service of an always-on VPN with the VPN service action; before any start there is nothing to resume.
        vpn.onStartCommand(new Intent(VpnService.SERVICE_INTERFACE), 0, 1);
        // Waits for the service's log line saying it has no start arguments to resume.
        until(() -> ShadowLog.getLogsForTag("AFVpnService").stream().anyMatch(log -> log.msg.equals("No start arguments for vpn always on")));
        assertEquals(j_2.IDLE, vpn.N.trafficHolder.getState());

        TrafficActivity traffic = connect();
        traffic.binding.btnDisconnect.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> k0_2.c().e.a.state == j_2.IDLE);

        // After a session has run and stopped, the same start resumes it, with alwaysOn set in the
        // start parameters.
        vpn.onStartCommand(new Intent(VpnService.SERVICE_INTERFACE), 0, 2);
        until(() -> k0_2.c().e.a.state == j_2.CONNECTED);
        assertEquals(1, vpn.G.getStatus().connections.size());
        assertTrue(vpn.startParams.alwaysOn);
    }

    /** The device's network changes to the one given (null: none); returns the one it had. */
    private static NetworkInfo networkChange(NetworkInfo network) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo before = connectivity.getActiveNetworkInfo();
        // With null, getActiveNetworkInfo returns null, which means no network.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Receivers learn of the change only from this broadcast.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return before;
    }

    /** The start of the timer service that the connect asked for; null when it asked for none. */
    private static Intent timerStart() {
        Application app = RuntimeEnvironment.getApplication();
        // Each call removes the intent it returns from the queue. Starts ahead of the timer's are
        // dropped, and a later call sees only newer ones.
        Intent service = shadowOf(app).getNextStartedService();
        // A null ends the loop once the queue is empty, and is returned.
        while (service != null && !TimerService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();
        }
        return service;
    }
}
