// Stand-in for Firebase Firestore's CollectionReference under its shrunk name: the query of the documents directly in the collection at a path.
package m9;

import com.google.firebase.firestore.FirebaseFirestore;

public class b_2 extends com.google.firebase.firestore.f_2 {
    public final q9.k_2 path;

    public b_2(q9.k_2 path, FirebaseFirestore firestore) {
        super(atPath(path), firestore);
        this.path = path;
    }

    /** The query that matches the found documents whose key path lies directly under the path. */
    private static o9.w_2 atPath(final q9.k_2 path) {
        return new o9.w_2() {
            @Override
            public boolean h(q9.i_2 document) {
                return document.a() && document.u instanceof q9.f_2
                        && path.isImmediateParentOf(q9.k_2.u(((q9.f_2) document.u).path));
            }
        };
    }
}
