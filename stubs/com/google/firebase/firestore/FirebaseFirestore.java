// Stand-in for Firebase Firestore's FirebaseFirestore: one database's context (a), id (b), persistence key (c), credential providers (d, e), async queue (f), settings (g), client (h, made on first use) and metadata provider (i).
package com.google.firebase.firestore;

import android.content.Context;

import support.TaskQueue;

public class FirebaseFirestore {
    public final Context a;
    public final q9.b_2 b;
    public final String c;
    public final n9.a_2<n9.g_2> d;
    public final n9.a_2<String> e;
    public final TaskQueue f;
    public final d_2 g;
    public volatile o9.l_2 h;
    public final t9.p_2 i;

    public FirebaseFirestore(Context context, q9.b_2 databaseId, String persistenceKey, n9.a_2<n9.g_2> authProvider,
                             n9.a_2<String> appCheckProvider, TaskQueue queue, d_2 settings, t9.p_2 metadataProvider) {
        // Stores each argument without the null checks the real constructor makes.
        this.a = context;
        this.b = databaseId;
        this.c = persistenceKey;
        this.d = authProvider;
        this.e = appCheckProvider;
        this.f = queue;
        this.g = settings;
        this.i = metadataProvider;
    }

    /** A new instance for the named database of the app, with the default settings and its own queue; the registry that closes instances is not used here. */
    public static FirebaseFirestore a(Context context, f8.d_2 app, n9.a_2<n9.g_2> authProvider, n9.a_2<String> appCheckProvider,
                                      String database, e_2 registry, t9.p_2 metadataProvider) {
        return new FirebaseFirestore(context, new q9.b_2(database), app.name, authProvider, appCheckProvider,
                new TaskQueue(), new d_2(), metadataProvider);
    }
}
