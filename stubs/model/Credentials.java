// Stand-in for the VPN SDK's credentials request: the country (and optional location) and the protocol they are for.
package model;

public class Credentials {
    private final String country;
    private final String location;
    private final ConnectionType connectionType;

    public Credentials(String country, String location, ConnectionType connectionType) {
        this.country = country;
        this.location = location;
        this.connectionType = connectionType;
    }

    public String getCountry() {
        return country;
    }

    public String getLocation() {
        return location;
    }

    public ConnectionType getConnectionType() {
        return connectionType;
    }
}
