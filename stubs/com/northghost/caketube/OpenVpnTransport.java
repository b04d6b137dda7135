// Stand-in for the VPN SDK's Caketube (OpenVPN) transport: it connects through its VPN engine with an OpenVPN config for the credentials' server (the management socket in the cache directory, the password asked over it), and reports the states the engine's management thread hears.
package com.northghost.caketube;

import android.content.Context;
import android.net.VpnService;

import java.io.File;
import java.util.Collections;

import app.vpn.common.ConnectionState;
import app.vpn.data.ConnectRequest;
import app.vpn.ipc.ConfigStore;
import app.vpn.ipc.ConnectParams;
import app.vpn.ipc.ConnectionInfo;
import app.vpn.ipc.TransportBase;
import app.vpn.ipc.VpnBuilderHolder;
import servers.ServerInfo;
import session.SessionInfo;
import vpn.VpnEngine;

public class OpenVpnTransport extends TransportBase implements nb.c_2.a_2 {
    private final Context context;
    private final SessionInfo session;
    private final VpnEngine engine;
    /** The server of the connect in progress; the server connected to (null while not connected). */
    private volatile String connecting;
    private volatile String server;

    public OpenVpnTransport(Context context, SessionInfo session, VpnEngine engine) {
        this.context = context;
        this.session = session != null ? session : new SessionInfo();
        this.engine = engine;
    }

    @Override
    public String getName() {
        return "openvpn";
    }

    @Override
    public ConfigStore getStatus() {
        String address = server;
        return address == null ? ConfigStore.empty()
                : new ConfigStore(Collections.singletonList(new ConnectionInfo(getName(), Collections.singletonList(address))));
    }

    /** Starts the engine with the config of the credentials' first server, over TCP for "openvpn_tcp" and UDP otherwise. */
    @Override
    public void connect(ConnectRequest request, ConnectParams params) {
        ServerInfo credentials = request.credentials == null ? null : request.credentials.server;
        if (credentials == null || credentials.a().isEmpty()) {
            notifyStateChanged(new ConnectionState("No OpenVPN server in the credentials"));
            return;
        }
        String proto = "openvpn_tcp".equals(request.extras.getString("extra:transportid")) ? "tcp-client" : "udp";
        hb.e_2 config = new hb.e_2();
        config.a = "client\ndev tun\nproto " + proto + "\nremote " + credentials.a() + " 1194\n"
                + "management " + context.getCacheDir().getAbsolutePath() + File.separator + "mgmtsocket unix\n"
                + "management-client\nmanagement-hold\nmanagement-query-passwords\n";
        config.b = credentials.username;
        config.c = credentials.password;
        config.e = "openvpn";
        connecting = credentials.a();
        VpnBuilderHolder builder = new VpnBuilderHolder(context instanceof VpnService ? ((VpnService) context).new Builder() : null);
        if (!engine.start(config, params, builder, this)) {
            connecting = null;
            notifyStateChanged(new ConnectionState("The OpenVPN engine did not start"));
        }
    }

    @Override
    public void disconnect() {
        connecting = null;
        engine.stop();
        server = null;
        session.serverIp = null;
    }

    /** CONNECTED ends the connect; a failed login ends it in error. */
    @Override
    public void onState(String state, String detail) {
        String address = connecting;
        if (address == null) {
            return;
        }
        if (state.equals("CONNECTED")) {
            server = address;
            session.serverIp = address;
            notifyStopped();
        } else if (state.equals("AUTH_FAILED")) {
            connecting = null;
            notifyStateChanged(new ConnectionState("OpenVPN: " + detail));
        }
    }

    /** The process ending while a connect is in progress (not asked to by disconnect) ends it in error. */
    @Override
    public void onExited(int exitCode) {
        if (connecting != null && server == null) {
            connecting = null;
            notifyStateChanged(new ConnectionState("The OpenVPN process exited with " + exitCode));
        }
    }
}
