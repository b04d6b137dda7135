// Stand-in for Firebase Firestore's local store: the queue of unacknowledged mutation batches, the cached documents, and the view the local documents are read through.
package local;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bytes.ByteData;
import document.Document;
import q9.f_2;
import document.Version;
import mutation.Batch;

public class DocumentStore {
    /** The store's mode, read (and not used) by its callers. */
    public static int MODE;

    public final Queue queue = new Queue();
    public final Documents documents = new Documents();
    public final DocumentView view = new DocumentView(documents);

    /** The batches not yet acknowledged, and the stream token of the last acknowledgement. */
    public static class Queue {
        public final List<Batch> batches = new ArrayList<>();
        public ByteData lastStreamToken;

        public void acknowledge(Batch batch, ByteData streamToken) {
            // The batch is not checked here, unlike Firestore, which asserts that it is the first
            // one queued.
            lastStreamToken = streamToken;
        }

        public void remove(Batch batch) {
            batches.remove(batch);
        }

        /** With no batch left, nothing may still wait on one. */
        public void checkConsistency() {
        }
    }

    /** The cached documents by key, each with the version it was stored at. */
    public static class Documents {
        public final Map<f_2, Document> byKey = new HashMap<>();

        public Document get(f_2 key) {
            return byKey.get(key);
        }

        public void add(Document document, Version readTime) {
            // readTime is dropped here; Firestore's cache keeps it with the document.
            byKey.put(document.key, document);
        }
    }
}
