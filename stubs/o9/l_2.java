// Stand-in for Firebase Firestore's FirestoreClient under its shrunk name: a(context, user, settings) initializes it.
package o9;

import android.content.Context;

public abstract class l_2 {
    public abstract void a(Context context, n9.g_2 user, com.google.firebase.firestore.d_2 settings);

    /** The local store the client reads its cache through. */
    public a_3 f;

    /** Firestore's local store: a(query, usePreviousResults) runs the query on the local cache. */
    public abstract static class a_3 {
        public abstract ed.g_2 a(w_2 query, boolean usePreviousResults);
    }
}
