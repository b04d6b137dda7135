// Stand-in for Firebase Messaging's topics subscriber under a shrunk name: h is its pending-operation store, g whether a sync is scheduled.
package da;

import java.util.ArrayDeque;

public class g0_2 {
    public final Store h = new Store();
    public boolean g;

    /** Schedules a topics sync after the given delay in seconds; the stand-in only marks it scheduled. */
    public synchronized void g(long delaySeconds) {
        // Ignores the delay; Firebase Messaging runs the sync after it.
        g = true;
    }

    /** The queue of topic operations still to send; a() is the next one, or null. */
    public static class Store {
        public final ArrayDeque<String> operations = new ArrayDeque<>();

        public synchronized String a() {
            return operations.peek();
        }
    }
}
