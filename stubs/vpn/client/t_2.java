// Stand-in for the VPN SDK's OpenVPN settings; OpenVpnEngine only passes them on to ManagementHooks.
package vpn.client;

public class t_2 {
}
