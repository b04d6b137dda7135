// Stand-in for Firebase Firestore's AsyncEventListener under its shrunk name: hands each event on to the listener on the executor, until muted.
package o9;

import java.util.concurrent.Executor;

import com.google.firebase.firestore.EventListener;

public class d_2<T> implements EventListener<T> {
    private final Executor executor;
    private final EventListener<T> listener;
    private volatile boolean muted;

    public d_2(Executor executor, EventListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onEvent(T value, Exception error) {
        executor.execute(() -> {
            if (!muted) {
                listener.onEvent(value, error);
            }
        });
    }

    /** Stops handing events on, including those already on their way. */
    public void mute() {
        muted = true;
    }
}
