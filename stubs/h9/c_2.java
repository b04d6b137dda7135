// Stand-in for firebase-encoders' EncodingException: thrown when a value cannot be encoded.
package h9;

public final class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
