// Stand-in for Firebase Firestore's per-app component under its shrunk name: the instances by database name (a), and the app (b), context (c), credential providers (d, e) and metadata provider (f) they are made with.
package com.google.firebase.firestore;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class e_2 {
    public final Map<String, FirebaseFirestore> a = new HashMap<>();
    public final f8.d_2 b;
    public final Context c;
    public final n9.a_2<n9.g_2> d;
    public final n9.a_2<String> e;
    public final t9.p_2 f;

    public e_2(f8.d_2 app, Context context, n9.a_2<n9.g_2> authProvider, n9.a_2<String> appCheckProvider,
               t9.p_2 metadataProvider) {
        this.b = app;
        this.c = context;
        this.d = authProvider;
        this.e = appCheckProvider;
        this.f = metadataProvider;
    }
}
