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
}
