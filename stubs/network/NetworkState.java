// Stand-in for the VPN SDK's network state: the active network's info, or null without one.
package network;

import android.net.NetworkInfo;

public class NetworkState {
    public final NetworkInfo info;

    public NetworkState(NetworkInfo info) {
        this.info = info;
    }
}
