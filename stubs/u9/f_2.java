// Stand-in for Firebase Firestore's Executors under its shrunk name: b runs each task at once, on the calling thread.
package u9;

import java.util.concurrent.Executor;

public final class f_2 {
    private f_2() {
    }

    public static final Executor b = Runnable::run;
}
