// Stand-in for Firebase Firestore's value supplier: get() gives the value.
package functions;

public interface ValueSupplier {
    Object get();
}
