// Stand-in for Firestore's async queue: runs the work given to it one item at a time, in order, with its queue policy.
package support;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskQueue {
    public final Policy policy = new Policy();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "task-queue");
        thread.setDaemon(true);
        return thread;
    });

    public void addListener(Callable<?> work) {
        executor.submit(work);
    }

    /** The queue's lock, held while a caller checks the queue before handing it work. */
    public final Object a = new Object();

    /** How calls made through the queue are ordered. */
    public static class Policy {
    }
}
