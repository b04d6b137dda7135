// Stand-in for the VPN SDK's credentials request: the country and connection type credentials are asked for.
package credentials;

public class CredentialsRequest {
    public final String country;
    public final String connectionType;

    public CredentialsRequest(String country, String connectionType) {
        this.country = country;
        this.connectionType = connectionType;
    }

    @Override
    public String toString() {
        return "CredentialsRequest{country='" + country + "', connectionType='" + connectionType + "'}";
    }
}
