// Stand-in for the VPN SDK's remote listener: receives a keyed value sent over a remote bridge.
package listeners;

public interface RemoteListener {
    void send(String key, Object value);
}
