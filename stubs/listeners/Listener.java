// Stand-in for a listener told a value (accept).
package listeners;

public interface Listener {
    void accept(Object value);
}
