// Stand-in for the VPN SDK's VPN credentials: the servers of a country and the user name and password to use on them.
package servers;

import java.util.ArrayList;
import java.util.List;

public class ServerInfo {
    public String country;
    public String username;
    public String password;
    public List<ServerEntry> servers = new ArrayList<>();

    public String getCountry() {
        return country;
    }

    public List<ServerEntry> getServers() {
        return servers;
    }

    /** The address of the first server, or "" when there is none. */
    public String a() {
        return servers.isEmpty() || servers.get(0).address == null ? "" : servers.get(0).address;
    }
}
