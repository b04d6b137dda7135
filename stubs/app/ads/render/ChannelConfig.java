// Stand-in for Firestore's database info: the host its channel connects to and whether it uses TLS.
package app.ads.render;

public class ChannelConfig {
    public final String host;
    public final boolean sslEnabled;

    public ChannelConfig(String host, boolean sslEnabled) {
        this.host = host;
        this.sslEnabled = sslEnabled;
    }
}
