// Stand-in for the VPN SDK's Caketube (OpenVPN) transport factory: builds the "openvpn" transport, which has no tunnel engine here.
package com.northghost.caketube;

import android.content.Context;

import app.vpn.ipc.TransportBase;
import factory.TransportFactory;
import session.SessionInfo;
import tunnel.PlainTransport;
import vpn.client.Dispatcher;

public class CaketubeTransportFactory implements TransportFactory {
    @Override
    public TransportBase create(Context context, SessionInfo sessionInfo, Dispatcher executor, Dispatcher callbacks) {
        return new PlainTransport("openvpn", sessionInfo);
    }
}
