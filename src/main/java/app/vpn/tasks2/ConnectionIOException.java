package app.vpn.tasks2;

import java.io.IOException;

/**
 * An IOException with no message and no cause.
 */
public class ConnectionIOException extends IOException {
    // Every variant builds the same exception.
    public ConnectionIOException(int variant) {
        super();
    }
}
