// Stand-in for Firestore's decoder of a stored blob (a SQLite column) into its object.
package persistence;

public interface Parser {
    Object parse(byte[] blob);
}
