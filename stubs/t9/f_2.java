// Stand-in for Firebase Firestore's ConnectivityMonitor under its shrunk name: a_2 is the network status.
package t9;

public interface f_2 {
    enum a_2 {
        REACHABLE,
        UNREACHABLE
    }
}
