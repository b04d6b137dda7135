// Stand-in for Firebase Firestore's mutation: the document it changes; applying the server's result moves the document to the committed version.
package mutation;

import document.Document;
import document.Key;

public class Change {
    public final Key key;

    public Change(Key key) {
        this.key = key;
    }

    public void apply(Document document, ChangeResult result) {
        document.version = result.version;
    }
}
