// Stand-in for gRPC's client interceptor: a hook on the calls of a channel.
package net;

public interface Interceptor {
}
