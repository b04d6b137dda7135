// Stand-in for Firebase Firestore's QueryDocumentSnapshot: a document a query returned.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    public QueryDocumentSnapshot(Map<String, Object> data) {
        super(data);
    }
}
