// Stand-in for Firebase Firestore's RemoteStore under its shrunk name: online state tracker (d), whether it may use the network (e), e() restarts the streams, k(target) stops listening.
package t9;

public abstract class t_2 {
    public final OnlineStateTracker d = new OnlineStateTracker();
    public boolean e;

    public abstract void e();

    public abstract void k(int targetId);

    /** Firestore's OnlineStateTracker: the current online state (a). */
    public static class OnlineStateTracker {
        public o9.u_2 a = o9.u_2.UNKNOWN;
    }
}
