// Stand-in for Firebase Firestore's query snapshot listener under its shrunk name: turns each view snapshot of the query into a QuerySnapshot for the listener.
package m9;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.QuerySnapshot;

import snapshots.Snapshot;

public class h_2 implements EventListener<Snapshot> {
    private final com.google.firebase.firestore.f_2 query;
    private final EventListener<QuerySnapshot> listener;

    public h_2(com.google.firebase.firestore.f_2 query, EventListener<QuerySnapshot> listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void onEvent(Snapshot snapshot, Exception error) {
        if (error != null) {
            listener.onEvent(null, error);
        } else {
            // A null snapshot that comes with no error is wrapped here, whereas Firestore's
            // listener fails a hard assertion.
            listener.onEvent(new QuerySnapshot(query, snapshot, query.b_4), null);
        }
    }
}
