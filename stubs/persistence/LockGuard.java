// Stand-in for Google DataTransport's guard of the event store: runs a critical section while holding the store's lock.
package persistence;

public class LockGuard {
    private final Object lock = new Object();

    public Object run(Section section) {
        // Monitor only; DataTransport runs the section inside a database transaction.
        synchronized (lock) {
            return section.call();
        }
    }

    /**
     * A critical section. Its callers name the one method call and execute; each calls the other,
     * so an implementation overrides either.
     */
    public interface Section {
        default Object call() {
            return execute();
        }

        default Object execute() {
            return call();
        }
    }
}
