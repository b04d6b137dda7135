// Stand-in for the VPN SDK's server event handed to an event listener.
package app.vpn.server;

public class ServerEvent {
}
