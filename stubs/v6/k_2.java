// Stand-in for Google Play services' TaskExecutors under its shrunk name: a runs each task on the main thread.
package v6;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class k_2 {
    private k_2() {
    }

    public static final Executor a = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
}
