// Stand-in for a transport's tunnel engine, a device-level part: it opens no tunnel; connecting does nothing, disconnecting reports the stop.
package tunnel;

import app.vpn.data.ConnectRequest;
import app.vpn.ipc.ConfigStore;
import app.vpn.ipc.ConnectParams;
import app.vpn.ipc.TransportBase;

public class PlainTransport extends TransportBase {
    private final String name;

    public PlainTransport(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    /** No connection is open. */
    @Override
    public ConfigStore getStatus() {
        return ConfigStore.empty();
    }

    @Override
    public void connect(ConnectRequest request, ConnectParams params) {
    }

    @Override
    public void disconnect() {
        notifyStopped();
    }
}
