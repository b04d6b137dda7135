// Stand-in for Firebase Firestore's local query result under its shrunk name: the documents found (v) and the keys the server knows for the query (w).
package ed;

public class g_2 {
    public final e9.c_2 v;
    public final e9.e_2 w;

    public g_2(e9.c_2 documents, e9.e_2 remoteKeys) {
        this.v = documents;
        this.w = remoteKeys;
    }
}
