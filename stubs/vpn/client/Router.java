// Stand-in for the VPN SDK's network prober: the logger of its network probes.
package vpn.client;

import logging.Logger2;

public class Router {
    public final Logger2 logger = new Logger2("Router");
}
