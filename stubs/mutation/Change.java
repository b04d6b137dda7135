// Stand-in for Firebase Firestore's mutation: the document it changes; applying the server's result moves the document to the committed version.
package mutation;

import document.Document;
import q9.f_2;

public class Change {
    public final f_2 key;

    public Change(f_2 key) {
        this.key = key;
    }

    public void apply(Document document, ChangeResult result) {
        // Only the version changes in this stub, whereas Firestore's mutations also apply their
        // data or delete.
        document.version = result.version;
    }
}
