// Stand-in for Google DataTransport's TransportContext under its shrunk name: b() is the backend name.
package h4;

public class r_2 {
    private final String backendName;

    public r_2(String backendName) {
        this.backendName = backendName;
    }

    public String b() {
        return backendName;
    }

    /** A builder of a context. */
    public static a_2 a() {
        return new j_2.b_2();
    }

    /** Sets the backend name (b) and the priority (c) of the context to build. */
    public abstract static class a_2 {
        public String name;
        public r4.a_2 priority = r4.a_2.DEFAULT;

        public a_2 b(String backendName) {
            this.name = backendName;
            return this;
        }

        public a_2 c(r4.a_2 priority) {
            this.priority = priority;
            return this;
        }
    }
}
