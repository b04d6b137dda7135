// Stand-in for the VPN SDK's VPN controller (shrunk name h_2): its transport, the VPN state and the parts its start and stop steps use.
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
    public final a_2 reconnect = new a_2();
    /** reconnect under its shrunk name. */
    public final a_2 R = reconnect;
    /** Holds the VPN state. */
    public final TrafficHolder trafficHolder = new TrafficHolder();
    public final VpnHolder vpnHolder = new VpnHolder();
    public final TextBroadcaster textBroadcaster = new TextBroadcaster();
    /** The controller's listeners on its transport and on its text broadcaster, once a start set them. */
    public volatile TransportListener transportListener;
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
    public final credentials.StartTracker x = new credentials.StartTracker(new session.SessionReporter(), new credentials.StartTracker.Source());

    public VpnController(Context context, TransportBase transport, CredentialsSource credentialsSource, Executor executor) {
        this.contextHolder = new ContextHolder(context);
        this.transport = transport;
        this.K = transport;
        this.C = new credentials.CredentialsHelper(context);
        this.credentialsSource = credentialsSource;
        this.executor = executor;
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
     * Stops the VPN for the reason: disconnects the transport, ends PAUSED when pausing and IDLE
     * otherwise (a full stop also cancels reconnecting), then tells the listener.
     */
    public void j(String reason, RunnableListener listener, VpnException error, boolean pause) {
        logger.info("Stop VPN, reason: " + reason + " error: " + error + " pause: " + pause);
        if (transport != null) {
            transport.disconnect();
        }
        if (!pause) {
            reconnect.cancel();
        }
        setState(pause ? j_2.PAUSED : j_2.IDLE, false);
        listener.complete();
    }
}
