// Stand-in for the VPN SDK's connect request: the start's extras, the credentials to connect with and how long the connect may take.
package app.vpn.data;

import android.os.Bundle;

import w3.VpnCredentials;

public class ConnectRequest {
    public Bundle extras = new Bundle();
    /** 0 or less: no time limit. */
    public int timeoutMs;
    public VpnCredentials credentials;
}
