// Stand-in for the VPN SDK's VPN call callback: told each call object (a Parcelable) the VPN service sends.
package callbacks;

import android.os.Parcelable;

public interface TransportCallback {
    void onVpnCall(Parcelable call);
}
