// Stand-in for the VPN SDK's remote event bridge: forwards events, converted for the other side, to a remote listener; bridges are registered by name.
package bridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteBridge {
    public static final Map<String, RemoteBridge> INSTANCES = new ConcurrentHashMap<>();

    public final Converter converter;

    public RemoteBridge(String name, Converter converter) {
        this.converter = converter;
        INSTANCES.put(name, this);
    }

    /** Turns an event into what the remote listener is sent. */
    public interface Converter {
        Object convert(BridgeEvent event);
    }
}
