// Stand-in for Firebase Firestore's stream state under its shrunk name.
package t9;

public enum u_2 {
    Initial,
    Starting,
    Open,
    /**
     * No Healthy state, unlike Firestore's Stream.State.
     */
    Error,
    Backoff
}
