// Stand-in for Google DataTransport's work initializer: the event store and the scheduler that uploads its contexts.
package scheduling;

import store.Storage;

public class Flusher {
    public final Storage store;
    public final Scheduler scheduler;

    public Flusher(Storage store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
