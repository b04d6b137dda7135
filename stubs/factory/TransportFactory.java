// Stand-in for the VPN SDK's transport factory (the Hydra and OpenVPN factories implement it): builds a transport for a session.
package factory;

import android.content.Context;

import app.vpn.ipc.TransportBase;
import session.SessionInfo;
import vpn.client.Dispatcher;

public interface TransportFactory {
    TransportBase create(Context context, SessionInfo sessionInfo, Dispatcher executor, Dispatcher callbacks);
}
