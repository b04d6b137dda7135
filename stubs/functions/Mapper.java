// Stand-in for Firebase Firestore's mapping function type; none of its callers here map through it.
package functions;

public interface Mapper {
}
