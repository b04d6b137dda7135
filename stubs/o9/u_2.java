// Stand-in for Firebase Firestore's OnlineState under its shrunk name.
package o9;

public enum u_2 {
    UNKNOWN,
    ONLINE,
    OFFLINE
}
