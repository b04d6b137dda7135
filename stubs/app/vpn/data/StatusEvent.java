// Stand-in for the VPN SDK's status event handed to an event listener.
package app.vpn.data;

public class StatusEvent {
}
