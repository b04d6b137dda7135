// Stand-in for Google DataTransport's store pruner: prune() drops the oldest events beyond the kept number and gives how many.
package storage;

import store.Storage;

public class Pruner {
    private final Storage store;
    private final int maxEvents;

    public Pruner(Storage store, int maxEvents) {
        this.store = store;
        this.maxEvents = maxEvents;
    }

    public Object prune() {
        return store.getDatabase().delete("events",
                "rowid NOT IN (SELECT rowid FROM events ORDER BY rowid DESC LIMIT ?)",
                new String[]{String.valueOf(maxEvents)});
    }
}
