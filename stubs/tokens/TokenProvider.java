// Stand-in for Firebase Remote Config's component registry: the instance registered for each namespace.
package tokens;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TokenProvider {
    private final Map<String, Object> instances = new ConcurrentHashMap<>();

    public void register(String namespace, Object instance) {
        instances.put(namespace, instance);
    }

    /** The instance of the namespace, or null when none is registered. */
    public Object get(String namespace) {
        return instances.get(namespace);
    }
}
