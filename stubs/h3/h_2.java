// Stand-in for the VPN SDK service's VPN state holder (shrunk name h3.h_2): a() is the state it holds.
package h3;

import com.anchorfree.vpnsdk.vpnservice.j_2;

public class h_2 {
    public volatile j_2 state = j_2.UNKNOWN;

    public j_2 a() {
        return state;
    }
}
