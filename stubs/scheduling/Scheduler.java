// Stand-in for Google DataTransport's work scheduler: schedule(context, attempt) queues an upload of the context's events; worker is the thread that takes them.
package scheduling;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import h4.r_2;

public class Scheduler {
    /** The contexts due for upload, in order. */
    public final BlockingQueue<r_2> due = new LinkedBlockingQueue<>();
    public final Thread worker;

    public Scheduler(Runnable upload) {
        this.worker = new Thread(upload, "transport-upload");
        this.worker.setDaemon(true);
    }

    /**
     * Ignores the attempt number and queues the context at once, while DataTransport's schedulers
     * delay retries by it.
     */
    public void schedule(r_2 context, int attemptNumber) {
        due.add(context);
    }
}
