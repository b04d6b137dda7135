// Stand-in for the VPN SDK's VPN credentials: what a credentials source loaded for a start.
package w3;

public class VpnCredentials {
}
