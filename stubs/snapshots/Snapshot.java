// Stand-in for Firestore's view snapshot: the documents a query matched at one moment, in order.
package snapshots;

import java.util.List;

import com.google.firebase.firestore.QueryDocumentSnapshot;

public class Snapshot {
    public final List<QueryDocumentSnapshot> documents;

    public Snapshot(List<QueryDocumentSnapshot> documents) {
        this.documents = documents;
    }
}
