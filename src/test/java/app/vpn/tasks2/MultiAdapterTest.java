/*
 * Checks the two answers of MultiAdapter.NETWORK_CHECKER. d gives a task whose result is TRUE for
 * a failure. b accepts a NetworkState only when it wraps a connected network and rejects one with
 * no info. Robolectric's ShadowNetworkInfo builds the Wi-Fi network values used as inputs.
 */
package app.vpn.tasks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import network.NetworkState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiAdapterTest {

    /**
     * One argument sets both states: CONNECTED maps to State.CONNECTED and every other detailed
     * state to DISCONNECTED. The type is Wi-Fi, the subtype is 0 and the network is marked
     * available.
     */
    private static NetworkState network(NetworkInfo.DetailedState state) {
        return new NetworkState(ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true,
                state == NetworkInfo.DetailedState.CONNECTED ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void retryAnswersYesToEveryFailureAndReconnectOnlyOnAConnectedNetwork() {
        MultiAdapter adapter = MultiAdapter.NETWORK_CHECKER;
        // 7 and the timeout exception are arbitrary inputs; getResult is read with no waiting, so
        // the answer must already be there.
        assertEquals(Boolean.TRUE, adapter.d(7, new IOException("timeout")).getResult());

        assertTrue(adapter.b(network(NetworkInfo.DetailedState.CONNECTED)));
        assertFalse(adapter.b(network(NetworkInfo.DetailedState.DISCONNECTED)));
        // A state wrapping null info is rejected rather than causing an exception.
        assertFalse(adapter.b(new NetworkState(null)));
    }
}
