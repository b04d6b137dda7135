// Stand-in for the VPN SDK's VPN state listener: each new state, and the errors the VPN reports.
package callbacks;

import com.anchorfree.vpnsdk.vpnservice.j_2;

import errors.VpnException;

public interface VpnStateListener {
    void onStateChanged(j_2 state);

    void vpnError(VpnException error);
}
