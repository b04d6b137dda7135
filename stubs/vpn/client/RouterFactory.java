// Stand-in for the VPN SDK's router factory that comes with a session event.
package vpn.client;

public interface RouterFactory {
}
