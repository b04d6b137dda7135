// Stand-in for the VPN SDK's host resolver: the addresses of a host name.
package network;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface HostResolver {
    List<InetAddress> resolve(String host) throws UnknownHostException;
}
