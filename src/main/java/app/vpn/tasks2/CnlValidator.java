/*
 * Validates a connection config; implementations may throw CnlBlockedException or
 * InterruptedException.
 */
package app.vpn.tasks2;

import com.anchorfree.sdk.exceptions.CnlBlockedException;

public interface CnlValidator {
    void validate(String connectionId, boolean isSet, ConnectionConfig config) throws CnlBlockedException, InterruptedException;
}
