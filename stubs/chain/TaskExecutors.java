// Stand-in for the Bolts executors that the VPN SDK embeds: the scheduler that delayed tasks use.
package chain;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class TaskExecutors {

    public static final TaskExecutors INSTANCE = new TaskExecutors();

    public final ScheduledExecutorService scheduled = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "task-scheduled");
        thread.setDaemon(true);
        return thread;
    });
}
