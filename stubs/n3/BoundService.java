// Stand-in for the VPN SDK's bound VPN service handle: the credentials source the service connects with.
package n3;

import w3.CredentialsSource;

public class BoundService {
    public final CredentialsSource credentialsSource;

    public BoundService(CredentialsSource credentialsSource) {
        this.credentialsSource = credentialsSource;
    }
}
