// Stand-in for the VPN SDK's VPN transport type, the bound of a transport config's class spec.
package f3;

public interface VpnTransport {
}
