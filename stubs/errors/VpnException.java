// Stand-in for the VPN SDK's VpnException: the error type its callbacks, tasks and parcels carry.
package errors;

import android.os.Bundle;

/**
 * A checked exception: the transport exceptions extend it, so a catch of VpnException covers
 * TransportBase.connect. It is Serializable, as ExceptionParcel needs.
 */
public class VpnException extends Exception {

    public VpnException(String message) {
        super(message);
    }

    public VpnException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The same object when it already is a VpnException, else the error wrapped as unexpected. */
    public static VpnException cast(Throwable error) {
        if (error instanceof VpnException) {
            return (VpnException) error;
        }
        return unexpected(error);
    }

    /** Wraps an error that is not a VpnException; the original stays the cause. */
    public static VpnException unexpected(Throwable error) {
        return new VpnException("Unexpected error", error);
    }

    /** The first VpnException in the error's cause chain, else the error cast. */
    public static VpnException unWrap(Throwable error) {
        for (Throwable t = error; t != null; t = t.getCause()) {
            if (t instanceof VpnException) {
                return (VpnException) t;
            }
        }
        return cast(error);
    }

    public static VpnException withMessage(String message) {
        return new VpnException(message);
    }

    /** The error for a stop made for the given reason; the reason is the message. */
    public static VpnException fromReason(String reason) {
        return withMessage(reason);
    }

    public static VpnException vpnConnectCanceled() {
        return new VpnException("VPN connect cancelled");
    }

    public static VpnException vpnStopCanceled() {
        return new VpnException("VPN stop cancelled");
    }

    /**
     * The error a connection report carries: null stays null (nothing failed), any other error is
     * cast. The report's extras are not changed.
     */
    public static Exception handleTrackingException(Exception error, Bundle extras) {
        return error == null ? null : cast(error);
    }

    /** The name the start tracker records for this error: its class's simple name. */
    public String toTrackerName() {
        return getClass().getSimpleName();
    }
}
