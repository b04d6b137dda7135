// Stand-in for the VPN SDK's CancelledException: the operation was cancelled.
package i3;

import errors.VpnException;

public class CancelledException extends VpnException {
    public CancelledException(String message) {
        super(message);
    }
}
