// Stand-in for Firebase Firestore's SQLiteRemoteDocumentCache under its shrunk name: f(bytes) decodes a stored document.
package p9;

public abstract class k0_2 {
    public abstract q9.i_2 f(byte[] bytes);
}
