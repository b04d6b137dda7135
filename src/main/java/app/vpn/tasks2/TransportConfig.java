/*
 * Gson-mapped description of a VPN transport. It holds a name plus class specs for the transport
 * factory and the credentials source, read and written under the JSON names name, transport and
 * credentials. The final fields are exposed only through getters, and toString renders all three.
 */
package app.vpn.tasks2;

import factory.TransportFactory;
import m.Strings;
import v3.ClassSpec;
import w3.CredentialsSource;
import com.google.gson.annotations.SerializedName;

public class TransportConfig {
    @SerializedName(value="name")
    private final String name;
    @SerializedName(value="transport")
    private final ClassSpec<? extends TransportFactory> vpnTransportClassSpec;
    @SerializedName(value="credentials")
    private final ClassSpec<? extends CredentialsSource> credentialsSourceClassSpec;

    /**
     * No argument is checked, so a null spec stays null until a caller of the getter uses it.
     */
    public TransportConfig(String name, ClassSpec<? extends TransportFactory> vpnTransportClassSpec, ClassSpec<? extends CredentialsSource> credentialsSourceClassSpec) {
        this.name = name;
        this.vpnTransportClassSpec = vpnTransportClassSpec;
        this.credentialsSourceClassSpec = credentialsSourceClassSpec;
    }

    public ClassSpec<? extends CredentialsSource> getCredentialsSourceClassSpec() {
        return this.credentialsSourceClassSpec;
    }

    public String getName() {
        return this.name;
    }

    public ClassSpec<? extends TransportFactory> getVpnTransportClassSpec() {
        return this.vpnTransportClassSpec;
    }

    /**
     * Class specs are appended through their own toString, and a null spec appears as the text
     * null.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TransportConfig{");
        stringBuilder.append("name='");
        Strings.append(stringBuilder, this.name, '\'', ", vpnTransportClassSpec=");
        stringBuilder.append(this.vpnTransportClassSpec);
        stringBuilder.append(", credentialsSourceClassSpec=");
        stringBuilder.append(this.credentialsSourceClassSpec);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
