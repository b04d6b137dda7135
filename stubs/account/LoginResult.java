// Stand-in for the VPN SDK's login result (the partner-API user): the access token a login gave.
package account;

public class LoginResult {
    public final String accessToken;

    public LoginResult(String accessToken) {
        this.accessToken = accessToken;
    }
}
