// Stand-in for the VPN SDK's bridge event: an event a remote bridge forwards to its listener.
package bridge;

public class BridgeEvent {
}
