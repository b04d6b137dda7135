// Stand-in for the VPN SDK's VPN state holder: only its logger is used here.
package n3;

import logging.Logger2;

public class VpnStateHolder {
    public static final Logger2 LOGGER = new Logger2("VpnStateHolder");
}
