/*
 * Abstract socket address type that AddressResolver returns after resolution.
 */
package net;

import java.net.SocketAddress;

public abstract class ResolvedAddress extends SocketAddress {
}
