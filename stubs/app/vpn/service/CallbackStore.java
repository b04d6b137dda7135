// Stand-in for the VPN SDK service's callback store: the remote traffic and state callbacks, the traffic they are told and the logger for failed deliveries.
package app.vpn.service;

import android.os.RemoteCallbackList;

import com.anchorfree.vpnsdk.vpnservice.c_2;
import com.anchorfree.vpnsdk.vpnservice.d_2;

import logging.Logger2;

public class CallbackStore {
    public final RemoteCallbackList<c_2> trafficCallbacks = new RemoteCallbackList<>();
    public final RemoteCallbackList<d_2> stateCallbacks = new RemoteCallbackList<>();
    public final TrafficHolder traffic;
    public final Logger2 logger;

    public CallbackStore(TrafficHolder traffic, Logger2 logger) {
        this.traffic = traffic;
        this.logger = logger;
    }
}
