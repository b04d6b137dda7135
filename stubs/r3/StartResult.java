// Stand-in for the VPN SDK's start record: when the start began (ms since the epoch).
package r3;

public class StartResult {
    public final long startedAt;

    public StartResult(long startedAt) {
        this.startedAt = startedAt;
    }
}
