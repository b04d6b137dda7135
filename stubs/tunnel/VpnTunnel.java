// Stand-in for the VPN SDK's tunnel: its logger.
package tunnel;

import logging.Logger2;

public class VpnTunnel {
    public static final Logger2 LOG = new Logger2("VpnTunnel");
}
