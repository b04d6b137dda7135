// Stand-in for Firebase Firestore's local document: its key, its version and its type (INVALID for one known not to exist any more).
package document;

import q9.f_2;

public class Document {
    public final f_2 key;
    public Version version;
    public Type type;

    public Document(f_2 key, Version version, Type type) {
        this.key = key;
        this.version = version;
        this.type = type;
    }

    public enum Type {
        FOUND,
        NO_DOCUMENT,
        INVALID
    }
}
