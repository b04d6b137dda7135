/*
 * Maps a socket address to a ResolvedAddress, throwing when the host is unknown.
 */
package net;

import java.net.SocketAddress;
import java.net.UnknownHostException;

/**
 * Resolves a socket address.
 */
public interface AddressResolver {
    ResolvedAddress resolve(SocketAddress address) throws UnknownHostException;
}
