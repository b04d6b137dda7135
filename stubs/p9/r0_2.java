// Stand-in for Firebase Firestore's TargetData under its shrunk name: the target, its id, sequence number, purpose, versions and resume token.
package p9;

public class r0_2 {
    public final Object a;
    public final int b_4;
    public final long c;
    public final Object d;
    public final q9.m_2 e;
    public final q9.m_2 f;
    public final Object g;

    public r0_2(Object target, int targetId, long sequenceNumber, Object purpose, q9.m_2 snapshotVersion,
                q9.m_2 limboFreeSnapshotVersion, Object resumeToken) {
        this.a = target;
        this.b_4 = targetId;
        this.c = sequenceNumber;
        this.d = purpose;
        this.e = snapshotVersion;
        this.f = limboFreeSnapshotVersion;
        this.g = resumeToken;
    }
}
