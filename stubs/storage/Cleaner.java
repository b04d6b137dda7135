// Stand-in for Google DataTransport's store cleaner: clean() drops every stored event and gives how many.
package storage;

import store.Storage;

public class Cleaner {
    private final Storage store;

    public Cleaner(Storage store) {
        this.store = store;
    }

    public Object clean() {
        return store.getDatabase().delete("events", null, null);
    }
}
