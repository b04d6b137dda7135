/*
 * Declares typed attribute keys under which a connection's remote address, local address and SSL
 * session are stored in Attrs.
 */
package net;

import java.net.SocketAddress;

import javax.net.ssl.SSLSession;

public final class AddressAttributes {
    public static final Attrs.Key<SocketAddress> REMOTE_ADDR_KEY = new Attrs.Key<>("remote-addr");
    public static final Attrs.Key<SocketAddress> LOCAL_ADDR_KEY = new Attrs.Key<>("local-addr");
    public static final Attrs.Key<SSLSession> SSL_SESSION_KEY = new Attrs.Key<>("ssl-session");
}
