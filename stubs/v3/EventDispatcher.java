// Stand-in for the VPN SDK's service event dispatcher: the listeners it tells of each event.
package v3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.Logger2;

public class EventDispatcher {
    public static final Logger2 LOGGER = new Logger2("EventDispatcher");

    public final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    /** Removes the listener; whether it was there. */
    public Object removeListener(EventListener listener, boolean log) {
        boolean removed = listeners.remove(listener);
        if (log) {
            LOGGER.debug("removeListener " + listener + " removed: " + removed);
        }
        return removed;
    }
}
