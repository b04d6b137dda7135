// Stand-in for the VPN SDK's remote flow: Listener is told about it; no member of either is called.
package remote;

public class Flow {
    public interface Listener {
    }
}
