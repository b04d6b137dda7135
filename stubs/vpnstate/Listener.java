// Stand-in for the VPN SDK's listener of service events.
package vpnstate;

public interface Listener {
    void onEvent(Event event);
}
