/*
 * Checks which title and message the notification step builds for each VPN state. SdkCallable runs
 * an l0_2 built on the test context and an h_2 from carriers. That h_2 has one carrier whose
 * network list is the given list, so an empty list and a one-entry list exercise idle in two ways.
 * Results are compared as "title / message" strings, and a null config yields no notification at
 * all.
 */
package app.vpn.tasks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.h_2;
import com.anchorfree.sdk.l0_2;
import com.anchorfree.sdk.l_2;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tasks.Task;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A carrier manager with one carrier, whose network list (CNL) holds the given entries. */
    private static h_2 carriers(final List<PartnerConfig> cnl) {
        // The repository ignores the carrier id and returns the same list for every carrier.
        h_2 manager = new h_2(new l_2(), new SocketProtector(new PartnerRepository() {
            @Override
            public List<PartnerConfig> findByCarrierId(String carrierId) {
                return cnl;
            }
        }), Task.IMMEDIATE_EXECUTOR);
        // One ClientInfo is added to manager.v so the manager has a carrier whose list can be
        // looked up.
        ClientInfo.b_2 client = ClientInfo.newBuilder();
        client.a = "carrier";
        manager.v.add(client.a());
        return manager;
    }

    private l0_2.a_2 show(j_2 state, NotificationConfig config, h_2 carriers) throws Exception {
        // call runs synchronously on the test thread; its result is cast to l0_2.a_2 and may be
        // null.
        return (l0_2.a_2) new SdkCallable(new l0_2(null, context, carriers), state, config).call();
    }

    private static String texts(l0_2.a_2 notification) {
        // String concatenation turns a missing message into the text "null", which lets the
        // assertions check the fallbacks.
        return notification.a + " / " + notification.b_4;
    }

    @Test
    public void eachStateShowsItsTextsOrTheDefaults() throws Exception {
        h_2 noCnl = carriers(Collections.<PartnerConfig>emptyList());
        NotificationConfig texts = NotificationConfig.newBuilder().title("VPN").channelId("vpn")
                .inConnected("On", "Protected").inIdle("Off", "Tap to connect").inCnl("Off", "Trusted network")
                .inPaused("Paused", "Waiting").inConnecting("Connecting", "Please wait").build();
        assertEquals("On / Protected", texts(show(j_2.CONNECTED, texts, noCnl)));
        assertEquals("Off / Tap to connect", texts(show(j_2.IDLE, texts, noCnl)));
        // A non-empty list for the carrier switches idle from the inIdle texts to the inCnl texts.
        assertEquals("Off / Trusted network", texts(show(j_2.IDLE, texts, carriers(Collections.singletonList(new PartnerConfig())))));
        assertEquals("Paused / Waiting", texts(show(j_2.PAUSED, texts, noCnl)));
        // The permission and credential phases are shown as connecting.
        assertEquals("Connecting / Please wait", texts(show(j_2.CONNECTING_VPN, texts, noCnl)));
        assertEquals("Connecting / Please wait", texts(show(j_2.CONNECTING_PERMISSIONS, texts, noCnl)));
        assertEquals("Connecting / Please wait", texts(show(j_2.CONNECTING_CREDENTIALS, texts, noCnl)));
        // d must equal the channelId given to the builder.
        assertEquals("vpn", show(j_2.CONNECTED, texts, noCnl).d);
    }

    @Test
    public void withoutStateTextsTheTitleAndTheDefaultMessagesAreShown() throws Exception {
        h_2 noCnl = carriers(Collections.<PartnerConfig>emptyList());
        // Only a title is set, so every state falls back to its default message.
        NotificationConfig titled = NotificationConfig.newBuilder().title("VPN").build();
        assertEquals("VPN / Connected", texts(show(j_2.CONNECTED, titled, noCnl)));
        assertEquals("VPN / Paused", texts(show(j_2.PAUSED, titled, noCnl)));
        // Only connected and paused have a default message; the others show the title alone.
        assertEquals("VPN / null", texts(show(j_2.CONNECTING_CREDENTIALS, titled, noCnl)));
        // Without a carrier manager the CNL check fails, and idle falls back the same way.
        assertEquals("VPN / null", texts(show(j_2.IDLE, titled, null)));

        // Without a title the app's label is the title.
        NotificationConfig untitled = NotificationConfig.newBuilder().build();
        // With no title set, the expected title is the application's label.
        assertEquals("Secure VPN / Connected", texts(show(j_2.CONNECTED, untitled, noCnl)));

        // A null config yields a null result, not an empty notification.
        assertNull(show(j_2.CONNECTED, null, noCnl));
    }
}
