// Stand-in for gRPC's ManagedChannelBuilder: the channel settings its callers set, each under the two names the code uses.
package net;

import java.util.concurrent.TimeUnit;

public abstract class ConnectParams {
    /** Sets the keep-alive time. */
    public abstract ConnectParams withTimeout(long time, TimeUnit unit);

    /** Turns off TLS for the channel. */
    public abstract ConnectParams configure();

    /**
     * Unlike gRPC's base builder, which throws UnsupportedOperationException here, this stub
     * forwards the call.
     */
    public ConnectParams keepAliveTime(long time, TimeUnit unit) {
        return withTimeout(time, unit);
    }

    public ConnectParams usePlaintext() {
        return configure();
    }
}
