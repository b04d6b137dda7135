// Stand-in for Firebase Firestore's DatabaseId under its shrunk name: the database's name, "(default)" for the default one.
package q9;

public class b_2 {
    /**
     * Only the database name here; Firestore's DatabaseId also holds the project id.
     */
    public final String database;

    public b_2(String database) {
        this.database = database;
    }
}
