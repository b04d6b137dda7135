// Stand-in for the VPN SDK service's callback store: the remote traffic and state callbacks, the traffic they are told and the logger for failed deliveries.
package app.vpn.service;

import android.os.RemoteCallbackList;

import com.anchorfree.vpnsdk.vpnservice.c_2;
import com.anchorfree.vpnsdk.vpnservice.e_2;

import logging.Logger2;

public class CallbackStore {
    public final RemoteCallbackList<c_2> trafficCallbacks = new RemoteCallbackList<>();
    public final RemoteCallbackList<e_2> stateCallbacks = new RemoteCallbackList<>();
    public final TrafficHolder traffic;
    public final Logger2 logger;
    /** The VPN state the store's state listeners are told first (shrunk name b). */
    public final h3.h_2 b = new h3.h_2();
    /** stateCallbacks and trafficCallbacks under their shrunk names. */
    public final RemoteCallbackList<e_2> d = stateCallbacks;
    public final RemoteCallbackList<c_2> e = trafficCallbacks;

    public CallbackStore(TrafficHolder traffic, Logger2 logger) {
        this.traffic = traffic;
        this.logger = logger;
    }
}
