// Stand-in for the VPN SDK's partner-API auth method: the login type and its token.
package auth;

public class AuthMethod {
    public final String type;
    public final String token;

    public AuthMethod(String type, String token) {
        this.type = type;
        this.token = token;
    }
}
