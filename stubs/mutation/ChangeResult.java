// Stand-in for Firebase Firestore's mutation result: the version the server committed the change at.
package mutation;

import document.Version;

public class ChangeResult {
    public final Version version;

    public ChangeResult(Version version) {
        this.version = version;
    }
}
