// Stand-in for the VPN SDK's session event handed to an event listener.
package app.vpn.events;

public class SessionEvent {
}
