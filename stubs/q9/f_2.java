// Stand-in for Firebase Firestore's DocumentKey under its shrunk name (also document.Key): the document's path.
package q9;

public class f_2 {
    public final String path;

    public f_2(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof f_2 && ((f_2) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
