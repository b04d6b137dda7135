// Stand-in for the VPN SDK's Hydra state update: on run it hands the native state to the transport.
package hydra;

import com.anchorfree.vpnsdk.transporthydra.d_2;

public class StateUpdate implements Runnable {
    private final d_2 transport;
    private final Integer state;

    public StateUpdate(d_2 transport, Integer state) {
        this.transport = transport;
        this.state = state;
    }

    @Override
    public void run() {
        transport.a(state);
    }
}
