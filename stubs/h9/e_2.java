// Stand-in for firebase-encoders' ObjectEncoder: writes a value into an encoder context.
package h9;

public interface e_2 {
    void a(Object value, Object context);
}
