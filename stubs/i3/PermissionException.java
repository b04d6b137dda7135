// Stand-in for the VPN SDK's PermissionException: the user did not grant the VPN permission.
package i3;

import errors.VpnException;

public class PermissionException extends VpnException {
    public PermissionException(String message) {
        super(message);
    }
}
