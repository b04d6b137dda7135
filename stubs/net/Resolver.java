// Stand-in for gRPC's NameResolver: resolves a target URI; its Factory makes one per target.
package net;

import java.net.URI;

public abstract class Resolver {
    public abstract static class Factory {
        public abstract String getDefaultScheme();

        /** Null when this factory cannot resolve the URI. */
        public abstract Resolver newResolver(URI targetUri, Args args);
    }

    /** The arguments a resolver is made with; none is read here. */
    public static final class Args {
    }
}
