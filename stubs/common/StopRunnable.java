// Stand-in for the VPN SDK's posted stop call: on run it tells the transport listener the transport stopped.
package common;

import app.vpn.ipc.TransportListener;

public class StopRunnable implements Runnable {
    private final TransportListener listener;

    public StopRunnable(TransportListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onStopped();
    }
}
