// Stand-in for Firebase Firestore's document key: the document's path.
package document;

public class Key {
    public final String path;

    public Key(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Key && ((Key) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
