// Stand-in for Firebase Firestore's QueryView under its shrunk name: the query and its target id (b).
package o9;

public class y_2 {
    public final w_2 a;
    public final int b;

    public y_2(w_2 query, int targetId) {
        this.a = query;
        this.b = targetId;
    }
}
