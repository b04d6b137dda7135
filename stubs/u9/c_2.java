// Stand-in for Firebase Firestore's throttled forwarding executor under its shrunk name: u holds the permits for tasks in flight.
package u9;

import java.util.concurrent.Semaphore;

public class c_2 {
    public final Semaphore u;

    public c_2(int maxConcurrency) {
        this.u = new Semaphore(maxConcurrency);
    }
}
