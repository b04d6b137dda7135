// Stand-in for the VPN SDK's connect request: the start's extras and how long the connect may take.
package app.vpn.data;

import android.os.Bundle;

public class ConnectRequest {
    public Bundle extras = new Bundle();
    /** 0 or less: no time limit. */
    public int timeoutMs;
}
