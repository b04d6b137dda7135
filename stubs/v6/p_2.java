// Stand-in for Google Play services' completion listener entry under its shrunk name: tells the listener the complete task on the executor.
package v6;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.OnCompleteListener;

public class p_2<TResult> {
    private final Executor executor;
    private final OnCompleteListener<TResult> listener;

    public p_2(Executor executor, OnCompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Tells the listener the complete task. */
    public void a(final i_2<TResult> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
