// Stand-in for Firestore's decoder of a stored row: its id column and its blob column into the object.
package persistence;

public interface Reader {
    Object decode(int id, byte[] blob);
}
