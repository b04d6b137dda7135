// Stand-in for the VPN SDK service's delegate: it keeps the arguments of the last start, which an always-on restart reads back.
package app.vpn.service;

import startup.StartArguments;

public class ServiceDelegate {
    public volatile StartArguments startArguments;
}
