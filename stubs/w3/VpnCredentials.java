// Stand-in for the VPN SDK's VPN credentials: what a credentials source loaded for a start, the servers of a country with the user name and password to use on them.
package w3;

import servers.ServerInfo;

public class VpnCredentials {
    public final ServerInfo server;

    public VpnCredentials(ServerInfo server) {
        this.server = server;
    }
}
