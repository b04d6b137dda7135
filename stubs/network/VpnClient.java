// Stand-in for the VPN SDK's VPN client side: the resolver it looks server hosts up with (null when it has none) and its logger.
package network;

import logging.Logger2;

public class VpnClient {
    public final HostResolver resolver;
    public final Logger2 logger = new Logger2("VpnClient");

    public VpnClient(HostResolver resolver) {
        this.resolver = resolver;
    }
}
