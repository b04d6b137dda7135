// Stand-in for Firebase Firestore's EventManager under its shrunk name: the sync engine (a) and the listeners of each query (b).
package o9;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class i_2 {
    public final a0_2 a;
    public final Map<w_2, b_2> b = new HashMap<>();

    public i_2(a0_2 syncEngine) {
        this.a = syncEngine;
    }

    /** Adds the listener to those of its query, then gives it the query's documents from the backend stand-in, or the error reading them. */
    public void addQueryListener(x_2 listener) {
        b_2 listeners = b.get(listener.a);
        if (listeners == null) {
            listeners = new b_2();
            b.put(listener.a, listeners);
        }
        listeners.a.add(listener);
        snapshots.Snapshot snapshot;
        try {
            // The query is answered once, when the listener is added, and later changes never
            // reach it, unlike Firestore's EventManager, which keeps sending snapshots.
            snapshot = firestore.FirestoreServer.query(listener.a);
        } catch (java.io.IOException | RuntimeException e) {
            listener.onError(e);
            return;
        }
        listener.onViewSnapshot(snapshot);
    }

    /** Removes the listener from those of its query; a query left without listeners is dropped. */
    public void removeQueryListener(x_2 listener) {
        b_2 listeners = b.get(listener.a);
        if (listeners != null && listeners.a.remove(listener) && listeners.a.isEmpty()) {
            // The query is only removed from b, and a is never told to stop listening, unlike
            // Firestore's EventManager, which calls the sync engine here.
            b.remove(listener.a);
        }
    }

    /** Firestore's ListenOptions: whether document (a) and query (b) metadata changes are told, and whether to wait for the server when online (c). */
    public static class a_2 {
        public boolean a;
        public boolean b;
        public boolean c;
    }

    /** The listeners of one query. */
    public static class b_2 {
        public final List<x_2> a = new ArrayList<>();
    }
}
