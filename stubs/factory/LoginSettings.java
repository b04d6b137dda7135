// Stand-in for the VPN SDK's login settings: how many times a partner-API login (and a credentials load) is tried.
package factory;

public class LoginSettings {
    private final int retryCount;

    public LoginSettings(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** getRetryCount() under the name the credentials cache calls it by. */
    public int credentialsTtl() {
        return getRetryCount();
    }
}
