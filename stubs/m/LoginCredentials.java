// Stand-in for the VPN SDK's login credentials: the token and its type (the auth method) a partner-API login used.
package m;

public class LoginCredentials {
    public final Object token;
    public final Object type;

    public LoginCredentials(Object token, Object type) {
        this.token = token;
        this.type = type;
    }
}
