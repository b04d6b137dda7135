// Stand-in for the VPN SDK's TransportException: a transport failed to connect.
package app.vpn.common;

import errors.VpnException;

public class TransportException extends VpnException {
    public TransportException(String message) {
        super(message);
    }
}
