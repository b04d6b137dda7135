// Stand-in for the VPN SDK's transport holder: a transport config and the credentials source built for it (null when it could not be built).
package transport;

import app.vpn.tasks2.TransportConfig;
import w3.CredentialsSource;

public class TransportHolder {
    public final TransportConfig config;
    public final CredentialsSource source;

    public TransportHolder(TransportConfig config, CredentialsSource source) {
        this.config = config;
        this.source = source;
    }
}
