// Stand-in for the Bolts cancellation token that the VPN SDK embeds (also named async.CancellationSignal
// and d2.d_2). Its source, d2.f_2, cancels it.
package tasks;

import java.util.ArrayList;
import java.util.List;

public class CancellationSignal {

    private final Object lock = new Object();
    private boolean cancelled;
    private final List<Runnable> actions = new ArrayList<>();

    public boolean isCancellationRequested() {
        synchronized (lock) {
            return cancelled;
        }
    }

    public boolean isCancelled() {
        return isCancellationRequested();
    }

    /** Runs the action on cancellation, or at once if already cancelled. */
    public void register(Runnable action) {
        synchronized (lock) {
            if (!cancelled) {
                actions.add(action);
                return;
            }
        }
        action.run();
    }

    public void b(Runnable action) {
        register(action);
    }

    /** Called by the token source; the first call runs the registered actions. */
    public void cancel() {
        List<Runnable> toRun;
        synchronized (lock) {
            if (cancelled) {
                return;
            }
            cancelled = true;
            toRun = new ArrayList<>(actions);
            actions.clear();
        }
        for (Runnable action : toRun) {
            action.run();
        }
    }
}
