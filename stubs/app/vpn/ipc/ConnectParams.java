// Stand-in for the VPN SDK's connect parameters: the controller hands them through to its transport's connect.
package app.vpn.ipc;

public class ConnectParams {
}
