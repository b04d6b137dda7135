// Stand-in for the VPN SDK's partner-API connection dependencies: where the socket protector of its HTTP client comes from.
package app.vpn.tasks2;

import client.SocketProtector;
import tasks.Task;

public class ConnectionDeps {
    public final Loader factory;

    public ConnectionDeps(Loader factory) {
        this.factory = factory;
    }

    /** Loads the protector that keeps the client's sockets out of the VPN tunnel; a null result leaves them unprotected. */
    public interface Loader {
        Task<SocketProtector> load();
    }
}
