// Stand-in for Firebase Messaging's in-app service connection under a shrunk name; a_2 is one bind request.
package da;

public class l0_2 {
    /** A request to the bound service; a() finishes it (nothing waits on it here). */
    public static class a_2 {
        /**
         * Empty here; Firebase Messaging's completes the request's task.
         */
        public void a() {
        }
    }
}
