// Stand-in for Firebase Firestore's AbstractStream under its shrunk name: f(message) handles a message, d() whether it started, a(state, status) closes it; c_2 observes its call.
package t9;

public abstract class b_2 {
    public abstract void f(Object message);

    public abstract boolean d();

    public abstract void a(u_2 finalState, net.b1_2 status);

    /** The stream's call observer. */
    public static class c_2 {
        public final b_2 this$0;

        public c_2(b_2 stream) {
            this.this$0 = stream;
        }
    }
}
