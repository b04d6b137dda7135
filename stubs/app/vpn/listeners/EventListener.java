// Stand-in for the VPN SDK's event listener: told of status changes, new sessions and server events.
package app.vpn.listeners;

import app.vpn.data.StatusEvent;
import app.vpn.events.SessionEvent;
import app.vpn.server.ServerEvent;
import vpn.client.RouterFactory;

public interface EventListener {
    void onStatus(StatusEvent event);

    void onSession(SessionEvent event, RouterFactory factory);

    void onServerEvent(ServerEvent event);
}
