// Stand-in for the VPN SDK's VPN controller (shrunk name h_2): its transport, the VPN state, the parts its start and stop steps use, and the VPN config a config update applies.
package com.anchorfree.vpnsdk.vpnservice;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import app.vpn.ipc.TransportBase;
import app.vpn.ipc.TransportListener;
import app.vpn.session.SessionOperation;
import callbacks.RunnableListener;
import callbacks.VpnStateListener;
import com.anchorfree.vpnsdk.reconnect.a_2;
import errors.VpnException;
import holders.ContextHolder;
import holders.TrafficHolder;
import holders.VpnHolder;
import listeners.TextBroadcaster;
import listeners.TextListener;
import logging.Logger2;
import tasks.Task;
import w3.CredentialsSource;

public class VpnController {
    public final Logger2 logger = new Logger2("VpnController");
    /** logger under its shrunk name. */
    public final Logger2 u = logger;
    public final ContextHolder contextHolder;
    /** Null when the controller has no transport. */
    public final TransportBase transport;
    public final CredentialsSource credentialsSource;
    /** Runs the start and stop steps. */
    public final Executor executor;
    public final a_2 reconnect = new a_2(this);
    /** reconnect under its shrunk name. */
    public final a_2 R = reconnect;
    /** Holds the VPN state. */
    public final TrafficHolder trafficHolder = new TrafficHolder();
    public final VpnHolder vpnHolder = new VpnHolder();
    public final TextBroadcaster textBroadcaster = new TextBroadcaster();
    /** The controller's listeners on its transport and on its text broadcaster, once a start set them. */
    public volatile TransportListener transportListener = new ConnectListener();
    public volatile TextListener textListener;
    /** The stop in progress; null when none is. */
    public volatile Task pendingStop;
    /** The session operation still to start; null when none is. */
    public volatile SessionOperation S;
    /** Told each state that setState publishes. */
    public final List<VpnStateListener> stateListeners = new CopyOnWriteArrayList<>();
    /** transport under its shrunk name. */
    public final TransportBase K;
    /** Schedules the connect timeouts. */
    public final java.util.concurrent.ScheduledExecutorService A = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "vpn-connect-timeout");
        thread.setDaemon(true);
        return thread;
    });
    /** The listener of the connect in progress; null when none is. */
    public volatile app.vpn.ipc.ScheduledDisconnect P;
    /** The parameters the transport connects with. */
    public final app.vpn.ipc.ConnectParams y = new app.vpn.ipc.ConnectParams();
    /** The credentials helper and the session-start tracker of the start steps. */
    public final credentials.CredentialsHelper C;
    public final credentials.StartTracker x = new credentials.StartTracker(new session.SessionReporter(this), new credentials.StartTracker.Source());
    /** When the current start began (ms since the epoch), and the record of the running session's start (a null result when none runs). */
    public volatile long startedAt;
    public volatile Task lastStart = Task.forResult(null);

    public VpnController(Context context, TransportBase transport, CredentialsSource credentialsSource, Executor executor) {
        this.contextHolder = new ContextHolder(context);
        this.transport = transport;
        this.K = transport;
        this.C = new credentials.CredentialsHelper(context);
        // The credentials a start loads are those of its connection: the transport step connects with them.
        this.credentialsSource = credentialsSource == null ? null : (extras, token) -> credentialsSource.load(extras, token)
                .continueWithTask(new tasks.Continuation() {
                    @Override
                    public Object then(Task loaded) {
                        if (!loaded.isFaulted() && !loaded.isCancelled()) {
                            connectionInfo.details = loaded.getResult();
                        }
                        return loaded;
                    }
                }, Task.IMMEDIATE_EXECUTOR, null);
        this.executor = executor;
        this.serviceContext = context;
        this.J = context instanceof AFVpnService ? ((AFVpnService) context).v : new StartBuilder();
        this.config = new config.ConfigManager(context);
        this.vpnHolder.session = new app.vpn.tasks.f_2(context, new app.vpn.tasks.Tracker());
    }

    /** setState under its shrunk name. */
    public void e(j_2 state, boolean force) {
        setState(state, force);
    }

    /** The start state, and the connect request of the current start (d). */
    public final StartState v = new StartState();
    /** The start task in progress; null when none is. */
    public volatile Object M;
    /** Builds the start arguments of a start (a) and makes them the current ones (c); in a VPN service, its delegate. */
    public final StartBuilder J;
    /** Whether the tunnel lets traffic bypass it while starting (G) and while reconnecting (H). */
    public final Flag G = new Flag();
    public final Flag H = new Flag();
    /** The errors reported during the current session. */
    public final i_2 w = new i_2();
    /** The VPN service the controller runs in (an AFVpnService); null until it is attached. */
    public volatile Object service;
    /** The context of the VPN service. */
    public final Context serviceContext;
    /** Starts and stops the transport of a session. */
    public final h3.TransportController transportController = new h3.TransportController(this);
    /** The connection of the current session. */
    public final Connection connectionInfo = new Connection();
    /** The credentials of the current start. */
    public volatile app.vpn.data.ConnectRequest credentials;
    /** The whole start chain of the current start; null before any. */
    public volatile Task connectTask;
    /** The cancellation source of the current start, and the listener told its result. */
    public volatile d2.f_2 startSource;
    public volatile RunnableListener startListener;

    public void h(d2.f_2 source) {
        startSource = source;
    }

    public void i(RunnableListener listener) {
        startListener = listener;
    }

    /**
     * Starts the VPN to the location for the reason once the last stop is done; VpnReconnectStep decides whether
     * the start runs, and the callback hears how it went.
     */
    public Task start(String location, String reason, boolean fromReconnect, connection.ConnectListener listener,
                      android.os.Bundle extras, RunnableListener callback) {
        Task lastStop = pendingStop != null ? pendingStop : Task.forResult(null);
        startedAt = System.currentTimeMillis();
        vpnHolder.connection.info = new app.vpn.ipc.TrafficStats(0, 0);
        return lastStop.continueWithTask(new app.vpn.ipc.VpnReconnectStep(this, fromReconnect, callback, location, reason,
                listener, extras), executor, null);
    }

    /** A connect failed: the state becomes ERROR and the callback hands the error to the start's listener. */
    public void onConnectError(VpnException error, app.vpn.ipc.ErrorCallback callback) {
        logger.error("Connect failed", error);
        v.end(false);
        setState(j_2.ERROR, false);
        callback.error(error);
    }

    /** Whether a start is running (c) or has finished (b); d (the field) is the connect request of the current start, d() marks a start begun. */
    public static class StartState {
        public volatile Object d;
        private volatile boolean starting;
        private volatile boolean started;

        /** The start has connected (true) or ended without connecting (false). */
        public void end(boolean connected) {
            starting = false;
            started = connected;
        }

        public boolean b() {
            return started;
        }

        public boolean c() {
            return starting;
        }

        public void d() {
            starting = true;
        }
    }

    /** A flag of the controller. */
    public static class Flag {
        public volatile boolean a;
    }

    /** Makes the start arguments of a start and keeps the current ones. */
    public static class StartBuilder {
        public volatile startup.StartArguments current;

        public startup.StartArguments a(String location, String reason, connection.ConnectListener listener, android.os.Bundle extras, Object connectRequest) {
            startup.StartArguments arguments = new startup.StartArguments();
            arguments.location = location;
            arguments.reason = reason;
            arguments.extras = extras;
            return arguments;
        }

        public void c(startup.StartArguments arguments) {
            current = arguments;
        }
    }

    /** The connection of the current session: get() gives its details. */
    public static class Connection {
        public volatile Object details;

        public Object get() {
            return details;
        }
    }

    /** Sets the state and publishes it when it changed, or always when forced. */
    public void setState(j_2 state, boolean force) {
        j_2 old;
        synchronized (trafficHolder) {
            old = trafficHolder.state;
            trafficHolder.state = state;
        }
        if (force || old != state) {
            for (VpnStateListener listener : stateListeners) {
                listener.onStateChanged(state);
            }
        }
    }

    /**
     * Stops the VPN for the reason through the stop steps: a start in progress is cancelled, the transport
     * disconnects, the state ends PAUSED when pausing and IDLE otherwise, then the listener is told.
     */
    public void j(String reason, RunnableListener listener, VpnException error, boolean pause) {
        logger.info("Stop VPN, reason: " + reason + " error: " + error + " pause: " + pause);
        d2.f_2 start = startSource;
        if (start != null) {
            start.cancel();
        }
        v.end(false);
        pendingStop = Task.forResult(trafficHolder.getState())
                .continueWithTask(new app.vpn.ipc.VpnStopAfterStateStep(this, pause, error, lastStart, true, reason), executor, null)
                .continueWith(new app.vpn.ipc.VpnStopStep(this, pause, 0), executor, null)
                .continueWith(new app.vpn.ipc.VpnCallbackStep(this, pause, listener), executor, null);
        lastStart = Task.forResult(null);
    }

    /**
     * The transport failed on a running VPN: the VPN stops, and with the reconnect policy on it pauses and the
     * reconnect manager then brings it back.
     */
    public void onTransportError(VpnException error) {
        if (trafficHolder.getState() == j_2.CONNECTED) {
            executor.execute(new app.vpn.ipc.TaskRunnable(this, reconnect::schedule, "a_error", error));
        }
    }

    /** The VPN config the running tunnel uses (its source is the service context). */
    public final config.ConfigManager config;

    /** Applies a config update to the running VPN: its config is loaded, then applied (VpnCallbackStep kind 1); the callback hears how it went. */
    public void updateConfig(final android.os.Bundle extras, final remote.ResultCallback callback) {
        Task.call(() -> com.anchorfree.vpnsdk.vpnservice.config.VpnConfigProvider.load(serviceContext, extras), executor)
                .continueWith(new app.vpn.ipc.VpnCallbackStep(config, null, false), executor, null)
                .continueWith(new tasks.Continuation() {
                    @Override
                    public Object then(Task task) {
                        if (task.isFaulted()) {
                            callback.error(VpnException.cast(task.getError()));
                        } else {
                            callback.complete();
                        }
                        return null;
                    }
                }, executor, null);
    }

    /** Hands the transport's answer to the connect in progress (P) while a start is subscribed to the transport. */
    public class ConnectListener implements TransportListener {
        @Override
        public void onStopped() {
            app.vpn.ipc.ScheduledDisconnect pending = P;
            if (pending != null) {
                pending.onStopped();
            }
        }

        @Override
        public void onStateChanged(app.vpn.common.ConnectionState state) {
            app.vpn.ipc.ScheduledDisconnect pending = P;
            if (pending != null) {
                pending.onStateChanged(state);
            }
        }

        @Override
        public void onDataReceived(android.os.Parcelable data) {
        }

        @Override
        public void onTrafficUpdated(long tx, long rx) {
        }
    }
}
