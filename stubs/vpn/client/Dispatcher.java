// Stand-in for the VPN SDK's transport dispatcher, handed from the transport builder to each transport it creates.
package vpn.client;

public interface Dispatcher {
    /** Keeps the socket's traffic out of the tunnel. */
    void protectSocket(int socket);
}
