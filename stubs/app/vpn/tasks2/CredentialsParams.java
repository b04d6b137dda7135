// Stand-in for the VPN SDK's credentials request parameters: the session config the credentials are asked for.
package app.vpn.tasks2;

import com.anchorfree.sdk.SessionConfig;

public class CredentialsParams {
    public final SessionConfig sessionConfig;

    public CredentialsParams(SessionConfig sessionConfig) {
        this.sessionConfig = sessionConfig;
    }
}
