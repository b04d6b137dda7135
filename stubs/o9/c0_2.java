// Stand-in for Firebase Firestore's query view under its shrunk name: c(documents) computes the changes to show, a(changes, targetChange) applies them and gives the new snapshot in v.
package o9;

public class c0_2 {
    public final w_2 query;
    public final e9.e_2 remoteKeys;

    public c0_2(w_2 query, e9.e_2 remoteKeys) {
        this.query = query;
        this.remoteKeys = remoteKeys;
    }

    /** The documents the view is to show. */
    public Changes c(e9.c_2 documents) {
        // Takes the documents as they are, unlike Firestore's View, which drops the ones the query
        // doesn't match and applies its limit.
        return new Changes(documents);
    }

    /** The view after the changes; the target change is not used by a local-only view. */
    public Change a(Changes changes, Object targetChange) {
        return new Change(new d0_2(query, changes.documents));
    }

    public static class Changes {
        public final e9.c_2 documents;

        Changes(e9.c_2 documents) {
            this.documents = documents;
        }
    }

    public static class Change {
        public final d0_2 v;

        Change(d0_2 snapshot) {
            this.v = snapshot;
        }
    }
}
