// Stand-in for Firebase Firestore's snapshot version: ordered by its time in microseconds.
package document;

public class Version implements Comparable<Version> {
    public final long micros;

    public Version(long micros) {
        this.micros = micros;
    }

    @Override
    public int compareTo(Version other) {
        return Long.compare(micros, other.micros);
    }
}
