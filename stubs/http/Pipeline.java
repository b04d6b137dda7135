// Stand-in for an HTTP pipeline: Listener is told about it; no member of either is called.
package http;

public class Pipeline {
    public interface Listener {
    }
}
