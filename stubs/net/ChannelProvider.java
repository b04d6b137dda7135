// Stand-in for gRPC's ManagedChannelProvider: a transport that can make channel builders, with a usable flag and a priority.
package net;

public abstract class ChannelProvider {
    public abstract boolean isAvailable();

    public abstract int priority();

    public abstract ConnectParams builderForTarget(String target);

    public static final class ProviderNotFoundException extends RuntimeException {
        public ProviderNotFoundException(String message) {
            super(message);
        }
    }
}
