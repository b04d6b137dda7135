// Stand-in for the VPN SDK controller's state holder: the VPN state, read and written under the holder's lock.
package holders;

import com.anchorfree.vpnsdk.vpnservice.j_2;

public class TrafficHolder {
    public j_2 state = j_2.IDLE;

    public synchronized j_2 getState() {
        return state;
    }
}
