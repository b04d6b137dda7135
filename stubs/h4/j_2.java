// Stand-in for Google DataTransport's TransportContext value class under its shrunk name (h4.j_2): a context with its priority and extras; b_2 builds it.
package h4;

public class j_2 extends r_2 {
    public final r4.a_2 priority;
    public final byte[] extras;

    public j_2(String backendName, r4.a_2 priority, byte[] extras) {
        super(backendName);
        this.priority = priority;
        this.extras = extras;
    }

    /** The builder; b is the extras. */
    public static class b_2 extends r_2.a_2 {
        public byte[] b;

        public j_2 a() {
            return new j_2(name, priority, b);
        }
    }
}
