// Stand-in for the VPN SDK's Hydra transport factory: builds the "hydra" transport, which has no tunnel engine here.
package com.anchorfree.vpnsdk.transporthydra;

import android.content.Context;

import app.vpn.ipc.TransportBase;
import factory.TransportFactory;
import session.SessionInfo;
import tunnel.PlainTransport;
import vpn.client.Dispatcher;

public class HydraTransportFactory implements TransportFactory {
    @Override
    public TransportBase create(Context context, SessionInfo sessionInfo, Dispatcher executor, Dispatcher callbacks) {
        return new PlainTransport("hydra", sessionInfo);
    }
}
