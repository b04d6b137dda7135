// Stand-in for the VPN SDK's start arguments: what a start was given, kept so an always-on restart can start the same way.
package startup;

public class StartArguments {
    /** Whether the tunnel is kept while the VPN starts (y) and while it reconnects (z). */
    public volatile boolean y;
    public volatile boolean z;
    /** The location, reason and extras the start was given. */
    public volatile String location;
    public volatile String reason;
    public volatile android.os.Bundle extras;
}
