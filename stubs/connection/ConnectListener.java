// Stand-in for the VPN SDK's connect listener, handed from a start call to the start steps.
package connection;

public interface ConnectListener {
}
