// Stand-in for the VPN SDK's config load manager: runs config loads and keeps the last config each load key gave.
package transport;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigLoadManager {
    private final Map<String, Object> loaded = new ConcurrentHashMap<>();

    /** Keeps the config a load gave under its key. */
    public void store(String key, Object config) {
        loaded.put(key, config);
    }

    /** The config last loaded under the key, or null. */
    public Object get(String key) {
        return loaded.get(key);
    }
}
