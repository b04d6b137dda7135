// Stand-in for the VPN SDK's parameters of a VPN session start, as reported with it.
package remote;

public class VpnParameters {
}
