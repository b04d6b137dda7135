// Stand-in for the VPN SDK's app policy: which apps a VPN session covers.
package vpnconfig;

public class AppPolicy {
}
