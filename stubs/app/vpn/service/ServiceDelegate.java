// Stand-in for the VPN SDK service's delegate: its controller makes each start's arguments with it and keeps the last ones, which an always-on restart reads back.
package app.vpn.service;

public class ServiceDelegate extends com.anchorfree.vpnsdk.vpnservice.VpnController.StartBuilder {
}
