// Stand-in for the VPN SDK's service locator: the SDK's shared parts, registered by type and an optional name.
package locator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private final Map<String, Object> services = new ConcurrentHashMap<>();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    private static String key(Class<?> type, String name) {
        return type.getName() + "#" + (name == null ? "" : name);
    }

    public <T> void register(Class<T> type, String name, T service) {
        services.put(key(type, name), service);
    }

    /** The registered part; it must have been registered. */
    public <T> T get(Class<T> type, String name) {
        T service = getOptional(type, name);
        if (service == null) {
            throw new IllegalStateException("Nothing registered for " + key(type, name));
        }
        return service;
    }

    /** The registered part, or null. */
    public <T> T getOptional(Class<T> type, String name) {
        return type.cast(services.get(key(type, name)));
    }
}
