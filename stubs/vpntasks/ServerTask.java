// Stand-in for the VPN SDK's service event step: on run the VPN service handles the event.
package vpntasks;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import vpnstate.Event;

public class ServerTask implements Runnable {
    private final AFVpnService service;
    private final Event event;

    public ServerTask(AFVpnService service, Event event) {
        this.service = service;
        this.event = event;
    }

    @Override
    public void run() {
        service.onEvent(event);
    }
}
