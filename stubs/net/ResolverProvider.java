// Stand-in for gRPC's NameResolverProvider: a resolver factory for one scheme, with a usable flag and a priority.
package net;

public abstract class ResolverProvider extends Resolver.Factory {
    public abstract boolean isUsable();

    public abstract int priority();
}
