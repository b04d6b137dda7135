// Stand-in for the VPN SDK's connection tracker (shrunk name f_2): its logger, the executor of its end reporting, the network it reads the type and name of, and the sink its tracking events go to.
package app.vpn.tasks;

import java.util.concurrent.Executor;

import logging.Logger2;
import tasks.Task;

public class f_2 {
    public final Logger2 a = new Logger2("ConnectionTracker");
    public final Network e;
    public final Sink g;
    /** Runs the session's end reporting. */
    public final Executor scheduler = Task.BACKGROUND_EXECUTOR;

    public f_2(Network network, Sink sink) {
        this.e = network;
        this.g = sink;
    }

    /** The network the connection runs over. */
    public interface Network {
        /** The network type (an android.net.ConnectivityManager TYPE_ constant, -1 without a network). */
        int b();

        /** The network's name. */
        String c();
    }

    /** Where tracking events go. */
    public interface Sink {
        void a(Object event);
    }
}
