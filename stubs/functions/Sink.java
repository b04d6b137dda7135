// Stand-in for Firebase Firestore's consumer: accept(value) takes a value.
package functions;

public interface Sink {
    void accept(Object value);
}
