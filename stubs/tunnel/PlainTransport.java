// Stand-in for a transport's tunnel engine, a device-level part: it opens no tunnel. A connect with credentials that name a user, a password and a server ends at once, as connected (the listeners' onStopped ends the connect attempt); other credentials are refused through onStateChanged. While connected it counts the bytes that pass through it and reports the totals; a pause ends the connection and reports it lost.
package tunnel;

import java.util.Collections;

import app.vpn.common.ConnectionState;
import app.vpn.data.ConnectRequest;
import app.vpn.ipc.ConfigStore;
import app.vpn.ipc.ConnectParams;
import app.vpn.ipc.ConnectionInfo;
import app.vpn.ipc.TransportBase;
import servers.ServerInfo;
import session.SessionInfo;

public class PlainTransport extends TransportBase {
    private final String name;
    private final SessionInfo session;
    /** The server connected to; null while not connected. */
    private volatile String server;
    private long bytesTx;
    private long bytesRx;

    public PlainTransport(String name) {
        this(name, null);
    }

    public PlainTransport(String name, SessionInfo session) {
        this.name = name;
        this.session = session != null ? session : new SessionInfo();
    }

    @Override
    public String getName() {
        return name;
    }

    /** The connection open, if any. */
    @Override
    public ConfigStore getStatus() {
        String address = server;
        return address == null ? ConfigStore.empty()
                : new ConfigStore(Collections.singletonList(new ConnectionInfo(name, Collections.singletonList(address))));
    }

    @Override
    public void connect(ConnectRequest request, ConnectParams params) {
        ServerInfo credentials = request.credentials == null ? null : request.credentials.server;
        if (credentials == null || isEmpty(credentials.username) || isEmpty(credentials.password) || credentials.a().isEmpty()) {
            notifyStateChanged(new ConnectionState("Credentials refused by the VPN server"));
            return;
        }
        synchronized (this) {
            bytesTx = 0;
            bytesRx = 0;
        }
        server = credentials.a();
        session.serverIp = server;
        notifyStopped();
    }

    @Override
    public void disconnect() {
        server = null;
        session.serverIp = null;
    }

    /** The tunnel pauses (the device has no network): it carries no more traffic, and it reports its connection lost. */
    @Override
    public void pause() {
        if (server != null) {
            disconnect();
            notifyStateChanged(new ConnectionState("Connection paused"));
        }
    }

    /** A packet leaves through the tunnel. */
    public void send(byte[] packet) {
        count(packet.length, 0);
    }

    /** A packet arrives through the tunnel. */
    public void receive(byte[] packet) {
        count(0, packet.length);
    }

    private void count(long tx, long rx) {
        long sent;
        long received;
        synchronized (this) {
            if (server == null) {
                return;
            }
            sent = bytesTx += tx;
            received = bytesRx += rx;
        }
        notifyTrafficChanged(sent, received);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
