// Stand-in for the VPN SDK's transport state error: a transport reports it through onStateChanged.
package app.vpn.common;

import errors.VpnException;

/**
 * A VpnException: ScheduledDisconnect completes the connect task with it as the error.
 */
public class ConnectionState extends VpnException {
    public ConnectionState(String message) {
        super(message);
    }
}
