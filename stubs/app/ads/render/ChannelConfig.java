// Stand-in for Firestore's database info: the host its channel connects to and whether it uses TLS.
package app.ads.render;

public class ChannelConfig {
    public final String host;
    public final boolean sslEnabled;

    public ChannelConfig(String host, boolean sslEnabled) {
        this.host = host;
        this.sslEnabled = sslEnabled;
    }

    /** The database the channel serves and the key its local cache is kept under. */
    public q9.b_2 databaseId;
    public String persistenceKey;

    public ChannelConfig(q9.b_2 databaseId, String persistenceKey, String host, boolean sslEnabled) {
        this(host, sslEnabled);
        this.databaseId = databaseId;
        this.persistenceKey = persistenceKey;
    }
}
