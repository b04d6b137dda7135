// Stand-in for Firebase Firestore's QuerySnapshot: the documents a query returned, in order.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Gives only iteration, while Firestore's QuerySnapshot also gives its size, emptiness, document
 * list and changes.
 */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final List<QueryDocumentSnapshot> documents;

    public QuerySnapshot(List<QueryDocumentSnapshot> documents) {
        this.documents = Collections.unmodifiableList(new ArrayList<>(documents));
    }

    /** The documents of the query's view snapshot; the query and the Firestore instance are not kept. */
    public QuerySnapshot(f_2 query, snapshots.Snapshot snapshot, FirebaseFirestore firestore) {
        this(snapshot.documents);
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return documents.iterator();
    }
}
