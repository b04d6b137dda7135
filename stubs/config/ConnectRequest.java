// Stand-in for the VPN SDK's credentials request of a connect: the country asked for.
package config;

public class ConnectRequest {
    public final String country;

    public ConnectRequest(String country) {
        this.country = country;
    }
}
