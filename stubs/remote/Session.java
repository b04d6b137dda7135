// Stand-in for the VPN SDK's remote session: Callback is told about it; no member of either is called.
package remote;

public class Session {
    public interface Callback {
    }
}
