// Stand-in for the VPN SDK's credentials listener: told the VPN credentials once loaded, or why they are not.
package ipc;

import errors.VpnException;
import servers.ServerInfo;

public interface CredentialsListener {
    void onCredentials(ServerInfo credentials);

    void onError(VpnException error);
}
