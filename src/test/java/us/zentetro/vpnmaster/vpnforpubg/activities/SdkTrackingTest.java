/*
 * Connects through the splash and the main screen, then inspects what the SDK records about the
 * session. It checks the start and end events kept on the session, the events the SDK's tracking
 * sends, a once-a-day node ping, and the remote state and traffic listeners on the VPN service's
 * binder. Bytes go directly through the tunnel's send and receive so the counts are exact.
 * connectedMain is the shared setup. find and pings pick events out of the sent list; find matches
 * the name and also the start time in the JSON extra data.
 */
package us.zentetro.vpnmaster.vpnforpubg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import app.vpn.ipc.SwitchableTransport;
import app.vpn.tasks.Tracker;
import app.vpn.tasks.l_2;
import app.vpn.tasks2.TrackerDelegateTask;

import callbacks.RunnableListener;
import callbacks.TrafficListener;

import com.anchorfree.sdk.e0_2;
import com.anchorfree.sdk.f_2;
import com.anchorfree.sdk.k0_2;
import com.anchorfree.vpnsdk.vpnservice.c_2;
import com.anchorfree.vpnsdk.vpnservice.e_2;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import o3.i_2;
import servers.ServerInfo;
import tasks.Task;
import tunnel.PlainTransport;
import z2.ConfigSource;
import us.zentetro.vpnmaster.vpnforpubg.R;

/** The SDK's tracking of a session's start and end, and the VPN service's remote state and traffic listeners. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SdkTrackingTest extends WithServers {
    @Test
    public void aSessionsStartAndEndReachTheTracker() throws Exception {
        MainActivity main = connectedMain();
        // The app's tracker delegate, made by the SDK's step from the class the config names.
        Task.forResult(new ConfigSource(Delegate.class.getName())).continueWith(new TrackerDelegateTask(k0_2.c().tracking, 0), Task.IMMEDIATE_EXECUTOR, null);
        // The session's own event list: the start appears once connected, the end after the stop.
        List<Object> tracked = vpn.N.vpnHolder.session.g.events;
        until(() -> tracked.size() == 1);
        // The current transport is cast to PlainTransport so the test can push bytes through it
        // and read the server address it connected to.
        PlainTransport tunnel = (PlainTransport) ((SwitchableTransport) vpn.G).current;
        String server = tunnel.getStatus().connections.get(0).getFirstIp();
        // 1500 bytes out and 4000 in reappear as the end event's w and x.
        tunnel.send(new byte[1500]);
        tunnel.receive(new byte[4000]);
        // Taken before the stop, so the start event's d plus x must not pass it.
        long stopAt = System.currentTimeMillis();
        ((f_2) e0_2.f().a()).b("m_ui", RunnableListener.EMPTY);
        until(() -> tracked.size() == 2);

        // The start event records the active network's type and type name, compared below.
        NetworkInfo network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        l_2 start = (l_2) tracked.get(0);
        assertNull(start.error);
        assertEquals(main.region.getCode(), start.l);
        assertEquals("m_ui", start.m);
        assertEquals("hydra", start.u);
        assertEquals("zentetro_vpnmaster", start.k);
        assertEquals(server, start.s);
        assertEquals(main.region.getCode(), start.c);
        // w is only required to contain the server address, so other text around it is allowed.
        assertTrue(start.w, start.w.contains(server));
        assertEquals(network.getType(), start.n);
        assertEquals(network.getTypeName(), start.t_3);
        // d + x must not pass stopAt, and end.v below is bounded by now − d − x, so both are
        // milliseconds on the System.currentTimeMillis clock.
        assertTrue(start.d > 0 && start.x >= 0 && start.d + start.x <= stopAt);
        // The end event carries the stop's error (the SDK stops with one naming the reason), the session's traffic,
        // the time connected, the stop's reason and the start's fields.
        i_2 end = (i_2) tracked.get(1);
        assertEquals("VpnException", end.error);
        assertEquals(1500, end.w);
        assertEquals(4000, end.x);
        // For example, with d + x = 1000 and now = 6000, v may be anything from 0 to 5000.
        assertTrue(end.v >= 0 && end.v <= System.currentTimeMillis() - start.d - start.x);
        assertEquals("m_ui", end.p);
        // The end repeats the start's fields, which is why the start's d can identify the
        // session's end event in find.
        assertEquals(start.d, end.d);
        assertEquals(start.l, end.l);
        assertEquals(start.s, end.s);
        assertEquals(start.n, end.n);
        // Both reach the SDK's event tracker; the end, tracked once the delegate was set, reaches the app's delegate too.
        List<Object[]> sent = k0_2.c().tracking.e.b.sent;
        // The start is looked for only in the SDK's sent list and the end only in the delegate's
        // list, both matched by the start's d.
        until(() -> find(sent, "connection_start", start.d) != null && find(Delegate.heard, "connection_end", start.d) != null);
        Bundle ended = find(Delegate.heard, "connection_end", start.d);
        assertEquals(4000, new JSONObject(ended.getString("internal_extra_data")).getLong("x"));
        assertEquals("sdk", ended.getString("source"));
        // This is an identity comparison: the very Bundle handed to the delegate is also the one
        // the SDK's tracker sent.
        assertTrue(sent.stream().anyMatch(event -> event[1] == ended));
    }

    /** The parameters of the event with the name, for the session started at the time; null if none. */
    private static Bundle find(List<Object[]> events, String name, long startedAt) {
        // Each event is a name and Bundle pair, and the session is matched by d in the
        // internal_extra_data JSON. A malformed extra becomes an AssertionError, failing the test
        // instead of being skipped.
        for (Object[] event : events) {
            Bundle params = (Bundle) event[1];
            try {
                if (name.equals(event[0]) && new JSONObject(params.getString("internal_extra_data")).getLong("d") == startedAt) {
                    return params;
                }
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    /** An app's tracker delegate: keeps what it is told. */
    public static class Delegate implements Tracker.TrackerDelegate {
        /**
         * Static because the SDK creates the delegate itself from the class name, so the test can
         * reach what it heard only through the class; copy-on-write because track is called from
         * other threads while the test reads.
         */
        static final List<Object[]> heard = new CopyOnWriteArrayList<>();

        @Override
        public void track(String event, Bundle params) {
            heard.add(new Object[] {event, params});
        }
    }

    @Test
    public void aStartedSessionIsReportedAsANodePingOnceADay() throws Exception {
        MainActivity main = connectedMain();
        List<Object[]> sent = k0_2.c().tracking.e.b.sent;
        // Polled until exactly one perf event has been sent.
        until(() -> pings(sent).size() == 1);
        Bundle params = pings(sent).get(0);
        assertEquals("VPN node ping", params.getString("internal_extra_action"));
        assertEquals("internal", params.getString("source"));
        JSONObject ping = new JSONObject(params.getString("internal_extra_data"));
        PlainTransport tunnel = (PlainTransport) ((SwitchableTransport) vpn.G).current;
        // ipAddress comes from the bound server's a(), while ips is the tunnel connection's first
        // IP; both come from the same connect.
        assertEquals(((ServerInfo) vpn.binder.c2()).a(), ping.getString("ipAddress"));
        assertEquals(tunnel.getStatus().connections.get(0).getFirstIp(), ping.getString("ips"));
        // The carrier slot gets the session's virtual location.
        assertEquals(main.region.getCode(), ping.getString("carrierId"));
        // The ping value is only known to be 0 or 1 here.
        assertTrue(ping.getDouble("ping") == 0 || ping.getDouble("ping") == 1);

        // The next session to the same server within 24 hours sends no second report.
        ((f_2) e0_2.f().a()).b("m_ui", RunnableListener.EMPTY);
        until(() -> k0_2.c().e.a.state == j_2.IDLE);
        main.findViewById(R.id.btnConnect).performClick();
        until(() -> k0_2.c().e.a.state == j_2.CONNECTED);
        Thread.sleep(2000);
        assertEquals(1, pings(sent).size());
    }

    /** The parameters of the "perf" events sent. */
    private static List<Bundle> pings(List<Object[]> sent) {
        // Keeps the parameters of perf events, in the order they were sent.
        return sent.stream().filter(event -> "perf".equals(event[0])).map(event -> (Bundle) event[1]).collect(Collectors.toList());
    }

    @Test
    public void remoteListenersHearTheCurrentValueThenEachChangeUntilRemoved() throws Exception {
        connectedMain();
        PlainTransport tunnel = (PlainTransport) ((SwitchableTransport) vpn.G).current;
        tunnel.send(new byte[100]);
        List<Object> heard = new CopyOnWriteArrayList<>();
        StateAndTraffic listener = new StateAndTraffic(heard);
        // Each registration first hears the current value, so two entries arrive: CONNECTED, then
        // the 100 bytes sent with nothing received, written as tx/rx.
        vpn.binder.addStateListener(listener);
        vpn.binder.addTrafficListener(listener);
        until(() -> heard.size() == 2);
        assertEquals(j_2.CONNECTED, heard.get(0));
        assertEquals("100/0", heard.get(1));

        tunnel.receive(new byte[50]);
        until(() -> heard.size() == 3);
        assertEquals("100/50", heard.get(2));
        vpn.binder.removeStateListener(listener);
        vpn.binder.removeTrafficListener(listener);
        // Waits until the removals reach the service's callback lists before the next receive, so
        // an unchanged count shows nothing more was delivered.
        until(() -> vpn.E.stateCallbacks.getRegisteredCallbackCount() == 1
                && vpn.E.trafficCallbacks.getRegisteredCallbackCount() == 1);
        tunnel.receive(new byte[50]);
        assertEquals(3, heard.size());

        // The SDK listens to the service's traffic while the app has traffic listeners: the first hears the current
        // counts at once, and with the last gone the SDK's own listener is unregistered.
        List<String> counted = new CopyOnWriteArrayList<>();
        TrafficListener app = (tx, rx) -> counted.add(tx + "/" + rx);
        e0_2.b(app);
        // 100/100 is the 100 bytes sent and the two 50-byte receives.
        until(() -> counted.contains("100/100"));
        e0_2.i(app);
        until(() -> vpn.E.trafficCallbacks.getRegisteredCallbackCount() == 0);
        assertEquals(1, vpn.E.stateCallbacks.getRegisteredCallbackCount());
    }

    /** A remote listener of the VPN state and the traffic counts: keeps what it hears. */
    private static class StateAndTraffic extends Binder implements e_2, c_2 {
        final List<Object> heard;

        StateAndTraffic(List<Object> heard) {
            this.heard = heard;
        }

        @Override
        public void t0(j_2 state) {
            heard.add(state);
        }

        @Override
        public void M(long bytesTx, long bytesRx) {
            heard.add(bytesTx + "/" + bytesRx);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /** Runs the splash to the main screen and connects from it, until the VPN is connected. */
    private MainActivity connectedMain() throws Exception {
        MainActivity main = mainScreen();
        main.findViewById(R.id.btnConnect).performClick();
        until(() -> k0_2.c().e.a.state == j_2.CONNECTED);
        // The tests compare event fields with this region's code, so it must be set once
        // connected.
        assertNotNull(main.region);
        return main;
    }
}
