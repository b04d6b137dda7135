// Stand-in for Firebase Firestore's byte string (a stream token).
package bytes;

public class ByteData {
    public final byte[] bytes;

    public ByteData(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
