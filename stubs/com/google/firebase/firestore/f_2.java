// Stand-in for Firebase Firestore's Query under its shrunk name: the core query (a) and the Firestore instance it runs on (b_4).
package com.google.firebase.firestore;

public class f_2 {
    public final o9.w_2 a;
    public final FirebaseFirestore b_4;

    public f_2(o9.w_2 query, FirebaseFirestore firestore) {
        this.a = query;
        this.b_4 = firestore;
    }

    /** Checks that the query may be listened to; a query without limits, the only kind here, always may. */
    public void a() {
    }
}
