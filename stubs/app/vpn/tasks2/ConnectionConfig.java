// Stand-in for the VPN SDK's connection config: the session config a connection is made for.
package app.vpn.tasks2;

import com.anchorfree.sdk.SessionConfig;

public class ConnectionConfig {
    private final SessionConfig sessionConfig;

    public ConnectionConfig(SessionConfig sessionConfig) {
        this.sessionConfig = sessionConfig;
    }

    public SessionConfig getSessionConfig() {
        return sessionConfig;
    }
}
