// Stand-in for the VPN SDK's event hubs by name, and the listener told when a tracked event has been handed on.
package events;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventHub {
    /** The hubs made so far, by name. */
    public static final Map<String, EventHub> INSTANCES = new ConcurrentHashMap<>();

    /**
     * Told the parameters of a tracked event once it has been handed on. Its callers name the one
     * method handleBundle, h and trackEvent; each calls the next, so an implementation overrides one.
     */
    public interface Listener {
        default void handleBundle(Bundle bundle) {
            h(bundle);
        }

        default void h(Bundle bundle) {
            trackEvent(bundle);
        }

        default void trackEvent(Bundle bundle) {
            handleBundle(bundle);
        }
    }
}
