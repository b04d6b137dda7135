// Stand-in for the VPN SDK's connection-end reporter: its logger, the network test run after a failure, the executor of its steps and the connect timeout it judges starts by.
package app.vpn.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import logging.Logger2;
import tasks.Task;
import vpn.client.NetworkStatus;

public class StopNotifier {
    public final Logger2 logger = new Logger2("StopNotifier");
    public final NetworkTest networkProbe;
    public final Executor executor;
    public final Settings settings;

    public StopNotifier(NetworkTest networkProbe, Executor executor, Settings settings) {
        this.networkProbe = networkProbe;
        this.executor = executor;
        this.settings = settings;
    }

    /** The statuses the finished network test gave; none when it failed or gave none. */
    public List<NetworkStatus> collectStatuses(Task test) {
        List<NetworkStatus> statuses = new ArrayList<>();
        if (!test.isFaulted() && test.getResult() instanceof List) {
            for (Object status : (List<?>) test.getResult()) {
                if (status instanceof NetworkStatus) {
                    statuses.add((NetworkStatus) status);
                }
            }
        }
        return statuses;
    }

    /** Tests the network; the task's result is the list of statuses. */
    public interface NetworkTest {
        Task testNetwork();
    }

    /** The connect timeout, in ms. */
    public static class Settings {
        public final long connectTimeout;

        public Settings(long connectTimeout) {
            this.connectTimeout = connectTimeout;
        }
    }
}
