// Stand-in for the VPN SDK's error of a service that could not be bound.
package exceptions;

import errors.VpnException;

public class BindFailedException extends VpnException {
    public BindFailedException() {
        super("Failed to bind the service");
    }
}
