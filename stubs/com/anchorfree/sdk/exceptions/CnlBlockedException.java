// Stand-in for the VPN SDK's CnlBlockedException: the carrier's network list blocks the connection.
package com.anchorfree.sdk.exceptions;

import errors.VpnException;

public class CnlBlockedException extends VpnException {
    public CnlBlockedException(String message) {
        super(message);
    }
}
