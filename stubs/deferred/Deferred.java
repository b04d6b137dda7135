// Stand-in for Firebase components' deferred provider: the handler told once its value is available.
package deferred;

public class Deferred {
    /**
     * Told the value once it is available. Its callers name the one method handle and onCallback;
     * each calls the other, so an implementation overrides either.
     */
    public interface Handler<T> {
        default void handle(DeferredValue value) {
            onCallback(value);
        }

        default void onCallback(DeferredValue value) {
            handle(value);
        }
    }
}
