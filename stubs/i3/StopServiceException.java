// Stand-in for the VPN SDK's StopServiceException: the VPN service was stopped.
package i3;

import errors.VpnException;

public class StopServiceException extends VpnException {
    public StopServiceException(String message) {
        super(message);
    }
}
