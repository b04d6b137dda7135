// Stand-in for Google DataTransport's uploader: the event store it sends from.
package upload;

import store.Storage;

public class EventUploader {
    public final Storage store;

    public EventUploader(Storage store) {
        this.store = store;
    }
}
