// Stand-in for the VPN SDK's socket protector: keeps a socket's traffic out of the tunnel.
package protection;

public interface Protector {
    void protect(int socket);
}
