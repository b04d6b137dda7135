// Stand-in for the VPN SDK's session state (shrunk name b0_2): the session config, the session, the client, the virtual locations offered, the credentials and the connection status of the current session, built through its builder a_2.
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import java.util.ArrayList;
import java.util.List;

import app.vpn.ipc.ConfigStore;
import model.NamedItem;
import servers.ServerInfo;
import session.SessionInfo;

public class b0_2 {
    /** The session config. */
    public final SessionConfig b;
    /** The session; null when none was started. */
    public final SessionInfo d;
    /** The virtual locations offered. */
    public final Locations g;
    /** The client. */
    public final ClientInfo h;
    /** b and h under the names other callers use. */
    public final SessionConfig sessionConfig;
    public final ClientInfo clientInfo;
    /** The credentials of the session. */
    public final ServerInfo vpnState;
    /** The connection status of the session. */
    public final ConfigStore configStore;

    public b0_2(a_2 builder) {
        this.b = builder.b;
        this.d = builder.d;
        this.g = new Locations(builder.locations);
        this.h = builder.h;
        this.sessionConfig = builder.b;
        this.clientInfo = builder.h;
        this.vpnState = builder.credentials;
        this.configStore = builder.configStore;
    }

    /** The virtual locations, in u. */
    public static class Locations {
        public final List<NamedItem> u;

        public Locations(List<NamedItem> locations) {
            this.u = locations;
        }
    }

    /** The builder: each field is set before the state is built. */
    public static class a_2 {
        public SessionConfig b;
        public SessionInfo d;
        public ClientInfo h;
        public final List<NamedItem> locations = new ArrayList<>();
        public ServerInfo credentials;
        public ConfigStore configStore;
        public j_2 state;
    }
}
