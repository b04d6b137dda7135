// Stand-in for the VPN SDK's error of a call made in a VPN state that does not allow it.
package exceptions;

import errors.VpnException;

public class WrongStateException extends VpnException {
    public WrongStateException(String message) {
        super(message);
    }
}
