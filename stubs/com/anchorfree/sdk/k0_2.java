// Stand-in for the VPN SDK's core (shrunk name k0_2): made once at start-up from the app context, it holds the SDK's event bus, its VPN starter, its config storage, its carriers and their files, and its executors.
package com.anchorfree.sdk;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import callbacks.TrafficListener;
import logging.Logger2;
import net.dalvebex.TrafficCallbackDispatcher;
import remote.RemoteVpnController;

public class k0_2 {
    public static final Logger2 h = new Logger2("UnifiedSDK");
    /** Runs the SDK's steps, one at a time. */
    public static final Executor i = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "sdk-core");
        thread.setDaemon(true);
        return thread;
    });
    /** Runs the callbacks to the app. */
    public static final Executor j = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "sdk-callbacks");
        thread.setDaemon(true);
        return thread;
    });

    private static volatile k0_2 instance;

    public final Context context;
    /** The event bus. */
    public final l_2 d;
    /** The VPN starter. */
    public final y_2 e;
    /** The config storage. */
    public final i0_2 g;
    /** The app's traffic listeners. */
    public final List<TrafficListener> trafficListeners;
    /** Hands the traffic counts the VPN service reports on to the traffic listeners. */
    public final TrafficCallbackDispatcher traffic;
    /** The app's VPN state listeners. */
    public final List<callbacks.VpnStateListener> stateListeners;
    /** Hands the VPN states the service reports on to the state listeners (and the SDK's event bus). */
    public final net.dalvebex.VpnStateDispatcher states;

    /** Shows the VPN notification of each state, and again when the stored notification config changes. */
    public final l0_2 notifier;
    /** The clients (carriers) of the app's instances, with their network lists; and the loader of their files. */
    public final h_2 carriers;
    public final w_2 files;
    /** The tracking core: its event tracker keeps its send times in the SDK's preferences; it tracks on i. */
    public final d0_2 tracking;

    /** The SDK's parts are one per process: a core made again (the splash makes one) keeps those of the first. */
    public k0_2(Context context) {
        k0_2 made = instance;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (made != null && made.context == this.context) {
            this.d = made.d;
            this.e = made.e;
            this.g = made.g;
            this.trafficListeners = made.trafficListeners;
            this.traffic = made.traffic;
            this.stateListeners = made.stateListeners;
            this.states = made.states;
            this.notifier = made.notifier;
            this.carriers = made.carriers;
            this.files = made.files;
            this.tracking = made.tracking;
        } else {
            this.d = new l_2();
            this.g = new i0_2(new r_2(this.context.getSharedPreferences("com.anchorfree.sdk", Context.MODE_PRIVATE)));
            this.trafficListeners = new CopyOnWriteArrayList<>();
            this.traffic = new TrafficCallbackDispatcher(trafficListeners, h, j);
            this.stateListeners = new CopyOnWriteArrayList<>();
            this.states = new net.dalvebex.VpnStateDispatcher(stateListeners, d, h, j);
            this.e = new y_2(new RemoteVpnController(this.context, i, j));
            // The service's traffic counts reach the app's traffic listeners, its states the SDK's state listeners.
            e.a.traffic = traffic;
            e.a.g.add(states);
            this.carriers = new h_2(d, new app.vpn.tasks2.SocketProtector(new app.vpn.tasks2.CnlRepository(g.d)), i);
            this.files = new w_2(new u_2(g.d), new com.google.gson.Gson());
            files.c = new j_2(g.d, new app.vpn.tasks2.FileDownloader(), i, null, d);
            this.notifier = new l0_2(new core.NotificationServiceBinder(this.context), this.context, carriers);
            this.tracking = new d0_2(this.context, new p_2(g.d), i);
            notifier.config = g;
            stateListeners.add(new callbacks.VpnStateListener() {
                @Override
                public void onStateChanged(com.anchorfree.vpnsdk.vpnservice.j_2 state) {
                    notifier.update(state);
                }

                @Override
                public void vpnError(errors.VpnException error) {
                }
            });
            g.listeners.add(() -> notifier.update(notifier.state));
        }
        instance = this;
    }

    /** The core made last. */
    public static k0_2 c() {
        k0_2 core = instance;
        if (core == null) {
            throw new IllegalStateException("The SDK is not initialized");
        }
        return core;
    }
}
