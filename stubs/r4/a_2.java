// Stand-in for Google DataTransport's Priority under its shrunk name: b(value) is the priority stored as that number.
package r4;

public enum a_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    public static a_2 b(int value) {
        return values()[value];
    }
}
