// Stand-in for the VPN SDK's completion step (shrunk name q2.d_2): tells the listener whether the task before it succeeded.
package q2;

import callbacks.RunnableListener;
import errors.VpnException;
import tasks.Continuation;
import tasks.Task;

public class d_2 implements Continuation {
    private final RunnableListener listener;

    /** The SDK builds this step with a kind; every kind reports the same way. */
    public d_2(RunnableListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public Object then(Task task) {
        if (task.isFaulted()) {
            listener.error(VpnException.cast(task.getError()));
        } else if (task.isCancelled()) {
            listener.error(VpnException.cast(new java.util.concurrent.CancellationException()));
        } else {
            listener.complete();
        }
        return null;
    }
}
