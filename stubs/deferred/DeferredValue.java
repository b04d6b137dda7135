// Stand-in for Firebase components' deferred value: a value that becomes available later, given to the handlers waiting on it.
package deferred;

public class DeferredValue {
    public final Object value;

    public DeferredValue(Object value) {
        this.value = value;
    }

    /** The value, as Firebase's Provider gives it. */
    public Object get() {
        return value;
    }
}
