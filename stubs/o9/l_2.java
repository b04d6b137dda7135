// Stand-in for Firebase Firestore's FirestoreClient under its shrunk name: a(context, user, settings) initializes it; d is its queue.
package o9;

import android.content.Context;

public class l_2 {
    /** Initializes the client: gives it its event manager, which answers its queries from the Firestore backend stand-in (firestore.FirestoreServer). */
    public void a(Context context, n9.g_2 user, com.google.firebase.firestore.d_2 settings) {
        // The event manager gets a null sync engine and f stays null, unlike Firestore's
        // FirestoreClient, which builds the local store and sync engine when it initializes.
        h = new i_2(null);
    }

    /** The queue the client's work runs on, one item at a time. */
    public support.TaskQueue d;

    /**
     * A client on the queue; its initialization is the queue's first work, for a user who is not signed in. The
     * database info, credential providers and metadata provider are for reaching the server, which the backend stand-in does without.
     */
    public l_2(Context context, app.ads.render.ChannelConfig databaseInfo, com.google.firebase.firestore.d_2 settings,
               n9.a_2<n9.g_2> authProvider, n9.a_2<String> appCheckProvider, support.TaskQueue queue,
               t9.p_2 metadataProvider) {
        this.d = queue;
        queue.addListener(() -> {
            a(context, new n9.g_2(), settings);
            return null;
        });
    }

    /** The event manager that keeps the client's query listeners. */
    public i_2 h;

    /** The local store the client reads its cache through. */
    public a_3 f;

    /** Firestore's local store: a(query, usePreviousResults) runs the query on the local cache. */
    public abstract static class a_3 {
        public abstract ed.g_2 a(w_2 query, boolean usePreviousResults);
    }
}
