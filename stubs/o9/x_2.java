// Stand-in for Firebase Firestore's QueryListener under its shrunk name: the query (a) it listens to.
package o9;

public class x_2 {
    public final w_2 a;

    public x_2(w_2 query) {
        this.a = query;
    }

    /** The listen options and the listener the query's snapshots go to. */
    public i_2.a_2 options;
    public d_2<snapshots.Snapshot> listener;

    public x_2(w_2 query, i_2.a_2 options, d_2<snapshots.Snapshot> listener) {
        this(query);
        this.options = options;
        this.listener = listener;
    }

    /** Hands a new snapshot of the query to the listener. */
    public void onViewSnapshot(snapshots.Snapshot snapshot) {
        listener.onEvent(snapshot, null);
    }

    /** Tells the listener the error that ended the listening. */
    public void onError(Exception error) {
        listener.onEvent(null, error);
    }
}
