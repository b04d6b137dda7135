package wrapper;

/**
 * Stand-in for the ads SDK's object wrapper (a value handed across its service boundary).
 */
public class ObjectHolder {
    public final Object value;

    public ObjectHolder(Object value) {
        this.value = value;
    }
}
