// Stand-in for the VPN SDK's VPN protocol choice that credentials are asked for.
package model;

public enum ConnectionType {
    HYDRA_TCP,
    OPENVPN_AUTO,
    OPENVPN_TCP,
    OPENVPN_UDP
}
