// Stand-in for Firebase Firestore's local documents view: the cache it reads, and resolve(documents) gives the local view of them.
package local;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import document.Document;
import q9.f_2;

public class DocumentView {
    public final Cache cache;

    public DocumentView(DocumentStore.Documents documents) {
        this.cache = new Cache(documents);
    }

    /** The local view of the documents: as cached, with no pending local changes to apply. */
    public Object resolve(Object documents) {
        return documents;
    }

    public static class Cache {
        private final DocumentStore.Documents documents;

        Cache(DocumentStore.Documents documents) {
            this.documents = documents;
        }

        /** The cached documents of the keys, by key. */
        public Map<f_2, Document> getAll(Set<f_2> keys) {
            Map<f_2, Document> found = new LinkedHashMap<>();
            for (f_2 key : keys) {
                // A key that is not cached maps to null here; Firestore's cache gives an invalid
                // document instead.
                found.put(key, documents.get(key));
            }
            return found;
        }
    }
}
