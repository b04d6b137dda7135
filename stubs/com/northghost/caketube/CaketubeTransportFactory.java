// Stand-in for the VPN SDK's Caketube (OpenVPN) transport factory: builds the OpenVPN transport over the SDK's routing engine, whose one engine (also its fallback) runs the OpenVPN binary.
package com.northghost.caketube;

import android.content.Context;

import java.util.Collections;

import app.vpn.ipc.TransportBase;
import factory.TransportFactory;
import session.SessionInfo;
import vpn.OpenVpnEngine;
import vpn.RoutingVpnEngine;
import vpn.client.Dispatcher;

public class CaketubeTransportFactory implements TransportFactory {
    @Override
    public TransportBase create(Context context, SessionInfo sessionInfo, Dispatcher executor, Dispatcher callbacks) {
        OpenVpnEngine openVpn = new OpenVpnEngine(context, new vpn.client.t_2(), new nb.d_2());
        return new OpenVpnTransport(context, sessionInfo, new RoutingVpnEngine(Collections.singletonMap("openvpn", openVpn), openVpn));
    }
}
