// Stand-in for Firebase Firestore's SnapshotVersion under its shrunk name: a point in time.
package q9;

public class m_2 {
    /**
     * A single micros count here; Firestore's SnapshotVersion wraps a Timestamp instead.
     */
    public final long micros;

    public m_2(long micros) {
        this.micros = micros;
    }
}
