// Stand-in for the VPN SDK's bypass guard of a reconnect: whether traffic may bypass the tunnel while the VPN reconnects, over the dispatcher of the transport.
package vpn.client;

public class VpnBypassGuard {
    public final boolean bypass;
    public final Dispatcher dispatcher;
    public final Object settings;

    public VpnBypassGuard(boolean bypass, Dispatcher dispatcher, Object settings) {
        this.bypass = bypass;
        this.dispatcher = dispatcher;
        this.settings = settings;
    }
}
