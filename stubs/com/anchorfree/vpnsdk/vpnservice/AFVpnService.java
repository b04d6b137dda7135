// Stand-in for the VPN SDK's VPN service: its controller, transport, callback store and traffic counter, and the binder calls that start it.
package com.anchorfree.vpnsdk.vpnservice;

import android.net.VpnService;
import android.os.Bundle;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.vpn.ipc.ConfigStore;
import app.vpn.ipc.TransportBase;
import app.vpn.service.CallbackStore;
import app.vpn.service.ServiceDelegate;
import app.vpn.service.TrafficHolder;
import callbacks.RunnableListener;
import connection.ConnectListener;
import logging.Logger2;

public class AFVpnService extends VpnService {
    /** Runs the service's binder calls and the reports of their results, one at a time. */
    public static final Executor Q = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "vpn-service");
        thread.setDaemon(true);
        return thread;
    });

    public final Logger2 u = new Logger2("AFVpnService");
    public final TrafficHolder trafficStats = new TrafficHolder();
    public final CallbackStore E = new CallbackStore(trafficStats, u);
    public final ServiceDelegate v = new ServiceDelegate();
    public final StartParams startParams = new StartParams();
    /** The transport; null until the service has one. */
    public volatile TransportBase G;
    /** The controller; null until the service has one. */
    public volatile VpnController N;

    /** The transport's status, or an empty one without a transport. */
    public ConfigStore getConnectionStatus() {
        TransportBase transport = G;
        return transport != null ? transport.getStatus() : ConfigStore.empty();
    }

    /** The binder's start call: the controller starts the VPN; without a controller the start is only logged. */
    public void connect(String country, String sessionKey, boolean fromReconnect, ConnectListener listener,
                        Bundle extras, RunnableListener callback) {
        u.info("connect " + country + " fromReconnect: " + fromReconnect);
        VpnController controller = N;
        if (controller != null) {
            controller.start(country, sessionKey, fromReconnect, listener, extras, callback);
        }
    }

    /** The binder's command call with a result callback; like connect, it is only logged until the VPN jobs join it. */
    public void k(String name, String token, Bundle extras, a_2 callback) {
        u.info("command " + name);
    }

    /** getConnectionStatus() under its shrunk name. */
    public ConfigStore h() {
        return getConnectionStatus();
    }

    /** Completes with the service's reconnect manager (a type 3 wrapper, completed as the service gets one). */
    public final app.multi.TaggedWrapper O = new app.multi.TaggedWrapper(3);

    /** How the service was started. */
    public static class StartParams {
        public volatile boolean alwaysOn;
    }

    /** The foreground settings of a start; null before the service is configured. */
    public volatile Foreground F;
    /** The notification helper. */
    public final h3.e_2 x = new h3.e_2(this);
    /** Whether the service runs in the foreground. */
    public volatile boolean foreground;

    /** The service has entered the foreground. */
    public void d() {
        foreground = true;
    }

    /** Whether a start goes to the foreground (k) and the notification it shows there (i). */
    public static class Foreground {
        public final boolean k;
        public final m3.h_2 i;

        public Foreground(boolean foreground, m3.h_2 notification) {
            this.k = foreground;
            this.i = notification;
        }
    }

    /** Handles a service event (a network or state change): it is logged. */
    public void onEvent(vpnstate.Event event) {
        u.debug("event " + event.name);
    }
}
