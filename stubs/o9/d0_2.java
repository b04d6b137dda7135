// Stand-in for Firebase Firestore's view snapshot under its shrunk name: the query and the documents it shows.
package o9;

public class d0_2 {
    public final w_2 query;
    public final e9.c_2 documents;

    public d0_2(w_2 query, e9.c_2 documents) {
        this.query = query;
        this.documents = documents;
    }
}
