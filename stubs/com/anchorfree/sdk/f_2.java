// Stand-in for the VPN SDK's VPN session controller (shrunk name f_2): starts sessions through its VPN starter.
package com.anchorfree.sdk;

import android.os.Bundle;

import callbacks.RunnableListener;
import errors.VpnException;
import com.anchorfree.partner.api.ClientInfo;

import java.util.concurrent.Executor;

import logging.Logger2;
import servers.ServerInfo;
import tasks.Continuation;
import tasks.Task;

public class f_2 {
    public static final Logger2 h = new Logger2("VpnSessionController");

    public final y_2 b;
    /** h under the name other callers use. */
    public static final Logger2 LOGGER = h;
    /** The client of the sessions. */
    public ClientInfo a;
    /** Gives the credentials of the current session. */
    public b_2 c;
    /** Builds the extras a session starts with. */
    public final Extras d = new Extras();
    /** Runs the callbacks to the app. */
    public Executor e = Task.IMMEDIATE_EXECUTOR;
    /** The SDK config storage. */
    public i0_2 sdkContext;
    /** a and d under the names other callers use. */
    public ClientInfo clientInfo;
    public final Extras extrasFactory = d;

    public f_2(y_2 starter) {
        this.b = starter;
    }

    /**
     * Starts a session with the config: the SDK's start step (the last-start config stored, then the VPN started
     * through the starter's remote controller); the listener hears how the start went.
     */
    public void a(SessionConfig config, RunnableListener listener) {
        Task.forResult(null).continueWithTask(new app.vpn.tasks2.TaskContinuation(this, config), Task.IMMEDIATE_EXECUTOR, null)
                .continueWith(new Continuation() {
                    @Override
                    public Object then(Task task) {
                        if (task.isFaulted()) {
                            listener.error(VpnException.cast(task.getError()));
                        } else {
                            listener.complete();
                            trackSession(config);
                        }
                        return null;
                    }
                }, Task.IMMEDIATE_EXECUTOR, null);
    }

    /**
     * After a start: the session state (the config and client, then the VPN state, the credentials and the connection
     * status from the service) goes to the tracking core's session report (the VPN node ping).
     */
    private void trackSession(SessionConfig config) {
        k0_2 core = k0_2.c();
        b0_2.a_2 builder = new b0_2.a_2();
        builder.b = config;
        builder.h = clientInfo;
        Task.forResult(builder)
                .continueWithTask(new app.vpn.tasks2.CallbackTask(core, 0), Task.IMMEDIATE_EXECUTOR, null)
                .continueWithTask(new app.vpn.tasks2.CallbackTask(core, 1), Task.IMMEDIATE_EXECUTOR, null)
                .continueWithTask(new app.vpn.tasks2.CallbackTask(core, 2), Task.IMMEDIATE_EXECUTOR, null)
                .continueWith(app.vpn.tasks2.ResultContinuation.WRAP_RESULT, Task.IMMEDIATE_EXECUTOR, null)
                .continueWith(new app.vpn.tasks2.TrackerDelegateTask(core.tracking, 1), core.tracking.f, null);
    }

    /** Stops the session through the VPN starter, for the reason given; the listener hears how the stop went. */
    public void b(String reason, RunnableListener listener) {
        b.a.stop(reason).continueWith(new Continuation() {
            @Override
            public Object then(Task task) {
                if (task.isFaulted()) {
                    listener.error(VpnException.cast(task.getError()));
                } else {
                    listener.complete();
                }
                return null;
            }
        }, e, null);
    }

    public f_2(y_2 starter, ClientInfo clientInfo, b_2 credentials, i0_2 sdkContext, Executor callbackExecutor) {
        this(starter);
        this.a = clientInfo;
        this.clientInfo = clientInfo;
        this.c = credentials;
        this.sdkContext = sdkContext;
        this.e = callbackExecutor;
    }

    /** Builds the extras of a session start. */
    public static class Extras {
        /** The session's location and reason, the client's carrier, the server and the SDK version. */
        public Bundle e(SessionConfig config, ServerInfo server, ClientInfo client, String sdkVersion, boolean fromReconnect) {
            Bundle extras = new Bundle();
            extras.putString("extra:virtual_location", config.getVirtualLocation());
            extras.putString("extra:reason", config.getReason());
            // The transport the session connects with: the config's, or the SDK's default, hydra.
            extras.putString("extra:transportid", config.getTransport() != null ? config.getTransport() : "hydra");
            if (client != null) {
                extras.putString("extra:carrier_id", client.getCarrierId());
            }
            if (server != null) {
                extras.putString("extra:server_country", server.getCountry());
            }
            extras.putString("extra:sdk_version", sdkVersion);
            extras.putBoolean("extra:from_reconnect", fromReconnect);
            return extras;
        }

        /** e under the name other callers use. */
        public Bundle buildExtras(SessionConfig config, ServerInfo server, ClientInfo client, String sdkVersion, boolean fromReconnect) {
            return e(config, server, client, sdkVersion, fromReconnect);
        }
    }
}
