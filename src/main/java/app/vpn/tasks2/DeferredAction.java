/*
 * Action object that pairs two untyped references, first and second, with a mode fixed by
 * whichever constructor is used. Several callback methods each cast the pair to the types they
 * expect. Only call() branches on mode, so a caller must invoke the method that matches the
 * constructor, or the casts throw ClassCastException. The methods cover checking and recording
 * upload events, applying a batch acknowledgment to a document store, completing a
 * CompletionSource, fanning a value out to two handlers, removing a listener and forwarding a
 * tracking event.
 */
package app.vpn.tasks2;

import checks.Assertions;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import java.util.List;
import java.util.Set;

public final class DeferredAction implements com.anchorfree.sdk.l_2.b_2, events.EventHub.Listener,
        persistence.LockGuard.Section, store.Storage.Converter, deferred.Deferred.Handler,
        e4.h_2, functions.ValueSupplier {

    /**
     * Receiver of the action, such as the EventUploader for modes 2 and 3 or the tracker for mode
     * 1.
     */
    public final Object first;

    /**
     * Argument of the action, cast in each method to the type its matching constructor stored.
     */
    public final Object second;

    // Selects which of the merged actions call() runs.
    public final int mode;


    /**
     * Only the mode 2 and mode 3 constructors store an EventUploader. Mode 2 asks whether events
     * exist for the context, and mode 3 reaches default, records the batch and returns null.
     */
    @Override
    public Object call() {
        switch (this.mode) {
            case 2: {
                upload.EventUploader uploader = (upload.EventUploader) this.first;
                h4.r_2 context = (h4.r_2) this.second;
                return uploader.store.hasEventsFor(context);
            }
            default: {
                upload.EventUploader uploader = (upload.EventUploader) this.first;
                Iterable batch = (Iterable) this.second;
                uploader.store.recordEvents(batch);
                return null;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        store.Storage storage = (store.Storage) this.first;
        h4.r_2 context = (h4.r_2) this.second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        encoding.Encoding format = store.Storage.DEFAULT_FORMAT;
        Long contextId = storage.findContextId(database, context);
        // A missing context id gives FALSE without querying. Otherwise the id is bound as a string
        // parameter, and CURSOR_NONEMPTY turns the LIMIT 1 cursor into a Boolean.
        return contextId == null ? Boolean.FALSE
                : (Boolean) store.Storage.readCursor(storage.getDatabase()
                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}),
                DeviceFunctions.CURSOR_NONEMPTY);
    }

    @Override
    public Object get() {
        local.DocumentStore documentStore = (local.DocumentStore) this.first;
        sync.BatchResult batchResult = (sync.BatchResult) this.second;
        int storeMode = local.DocumentStore.MODE;
        mutation.Batch batch = (mutation.Batch) batchResult.batch;
        // The batch is acknowledged with its stream token first and removed from the queue only
        // after every document has been updated.
        documentStore.queue.acknowledge(batch, (bytes.ByteData) batchResult.streamToken);
        mutation.Batch ackedBatch = (mutation.Batch) batchResult.batch;
        for (q9.f_2 key : ackedBatch.getKeys()) {
            document.Document doc = documentStore.documents.get(key);
            document.Version ackVersion = (document.Version) ((collection.OrderedMap) batchResult.versions).get(key);
            int i = 0;
            Assertions.check(ackVersion != null, "docVersions should contain every doc in the write.");
            // Only documents older than the acknowledged version change; a document already at or
            // past it keeps its state.
            if (doc.version.compareTo(ackVersion) < 0) {
                int size = ackedBatch.mutations.size();
                List results = (List) batchResult.results;
                Assertions.check(results.size() == size, "Mismatch between mutations length (%d) and results length (%d)", size,
                        results.size());
                // Mutation i pairs with results[i]. For mutations [A, B, A] with results [r0, r1,
                // r2], document A gets r0 and then r2, and B is skipped.
                for (; i < size; i++) {
                    mutation.Change change = ackedBatch.mutations.get(i);
                    if (change.key.equals(doc.key)) {
                        change.apply(doc, (mutation.ChangeResult) results.get(i));
                    }
                }
                // INVALID documents are not written back; all others are stored at the batch's
                // commit version.
                if (!doc.type.equals(document.Document.Type.INVALID)) {
                    documentStore.documents.add(doc, (document.Version) batchResult.commitVersion);
                }
            }
        }
        documentStore.queue.remove(ackedBatch);
        documentStore.queue.checkConsistency();
        local.DocumentView view = documentStore.view;
        Set<q9.f_2> keys = batch.getKeys();
        // batch and ackedBatch are read from the same field, so the returned view covers exactly
        // the keys just processed.
        return view.resolve(view.cache.getAll(keys));
    }

    @Override
    public void d(Exception exc) {
        completion.CompletionSource completionSource = (completion.CompletionSource) this.first;
        data.Reference reference = (data.Reference) this.second;
        json.JsonCodecs codecs = codec.CodecRegistry.DEFAULT_CODECS;
        // Exactly one of setError or setResult is called, and the error takes precedence.
        if (exc != null) {
            completionSource.setError(exc);
        } else {
            completionSource.setResult(reference);
        }
    }

    @Override
    public void handle(deferred.DeferredValue value) {
        deferred.Deferred.Handler firstHandler = (deferred.Deferred.Handler) this.first;
        deferred.Deferred.Handler secondHandler = (deferred.Deferred.Handler) this.second;
        deferred.Deferred.Handler<Object> defaultHandler = components.ComponentRegistry.DEFAULT_HANDLER;
        // The second handler runs only if the first returns normally.
        firstHandler.handle(value);
        secondHandler.handle(value);
    }

    public void b() {
        com.anchorfree.sdk.l_2 registry = (com.anchorfree.sdk.l_2) this.first;
        EventListener listener = (EventListener) this.second;
        // The lock is taken on the same object that is modified, so removals through this path are
        // serialized.
        synchronized (registry.a) {
            registry.a.remove(listener);
        }
    }

    @Override
    public void trackEvent(Bundle bundle) {
        com.anchorfree.sdk.d0_2 tracker = (com.anchorfree.sdk.d0_2) this.first;
        String event = (String) this.second;
        logging.Logger2 logger = com.anchorfree.sdk.d0_2.h;
        app.vpn.tasks.Tracker.TrackerDelegate delegate;
        // Only the read of the delegate is locked; tracking runs outside the monitor.
        synchronized (tracker) {
            delegate = tracker.trackerDelegate;
        }
        logging.Logger2 logger2 = com.anchorfree.sdk.d0_2.h;
        if (delegate != null) {
            logging.Logger2.output.log(logger2.tag, "Has delegate. Insert");
            delegate.track(event, bundle);
        } else {
            // Without a delegate the event is dropped after logging, not queued.
            logging.Logger2.output.log(logger2.tag, "No tracking delegate. Skip");
        }
    }

    public DeferredAction(com.anchorfree.sdk.d0_2 tracker, String event) {
        this.mode = 1;
        this.first = tracker;
        this.second = event;
    }

    public DeferredAction(com.anchorfree.sdk.l_2 registry, EventListener listener) {
        this.mode = 0;
        this.first = registry;
        this.second = listener;
    }

    public DeferredAction(upload.EventUploader uploader, h4.r_2 context) {
        this.mode = 2;
        this.first = uploader;
        this.second = context;
    }

    public DeferredAction(upload.EventUploader uploader, Iterable batch) {
        this.mode = 3;
        this.first = uploader;
        this.second = batch;
    }

    public DeferredAction(local.DocumentStore documentStore, sync.BatchResult batchResult) {
        this.mode = 7;
        this.first = documentStore;
        this.second = batchResult;
    }

    public DeferredAction(completion.CompletionSource completionSource, data.Reference reference) {
        this.mode = 6;
        this.first = completionSource;
        this.second = reference;
    }

    public DeferredAction(deferred.Deferred.Handler firstHandler, deferred.Deferred.Handler secondHandler) {
        this.mode = 5;
        this.first = firstHandler;
        this.second = secondHandler;
    }
}
