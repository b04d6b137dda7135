// Stand-in for Google DataTransport's DefaultScheduler under its shrunk name: the backends it sends to, the guard its store writes run under, and its logger.
package m4;

import java.util.logging.Logger;

public class a_2 {
    public static final Logger f = Logger.getLogger("DefaultScheduler");

    public final BackendRegistry c;
    public final SynchronizationGuard e;

    public a_2(BackendRegistry backends, SynchronizationGuard guard) {
        this.c = backends;
        this.e = guard;
    }

    /** The backends by name; null for a name none is registered under. */
    public interface BackendRegistry {
        i4.i_2 a(String name);
    }

    /** Runs a store write as one critical section. */
    public interface SynchronizationGuard {
        void a(q2.h_2 section);
    }
}
