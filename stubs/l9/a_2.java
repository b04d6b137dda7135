// Stand-in for Firebase components' Event under its shrunk name: an event of a type with its payload.
package l9;

public class a_2 {
    public final Class<?> type;
    public final Object payload;

    public a_2(Class<?> type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
