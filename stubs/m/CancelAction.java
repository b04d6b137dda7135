// Stand-in for the VPN SDK's start cancel action: when the start's token is cancelled, the transport controller cancels its start.
package m;

import h3.TransportController;

public class CancelAction implements Runnable {
    public final TransportController controller;

    public CancelAction(TransportController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.cancel();
    }
}
