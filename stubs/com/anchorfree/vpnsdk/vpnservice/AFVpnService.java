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
import tasks.Task;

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

    /** Runs the controller's start and stop steps, one at a time. */
    public static final Executor CONTROLLER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "vpn-controller");
        thread.setDaemon(true);
        return thread;
    });

    /** The session the transports report to; the server they connect to. */
    public final session.SessionInfo session = new session.SessionInfo();
    /** The transport configs by name, read from the SDK config each start. */
    public final com.anchorfree.sdk.c0_2 configs = new com.anchorfree.sdk.c0_2();
    /** The SDK config the app stored its transports in. */
    public com.anchorfree.sdk.i0_2 sdk;
    /** Reports the traffic of the selected transport. */
    public final TrafficReporter trafficReporter = new TrafficReporter();
    /** The binder clients bind to. */
    public final g_2 binder = new g_2(this);

    /**
     * Makes the transport (switching between the transports the app configured) and the controller: the
     * controller's states and the transport's traffic counts go to the remote listeners.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        sdk = new com.anchorfree.sdk.i0_2(new com.anchorfree.sdk.r_2(getSharedPreferences("com.anchorfree.sdk", MODE_PRIVATE)));
        G = new app.vpn.ipc.SwitchableTransport(new factory.TransportFactoryHolder(this), configs, sdk, session, null, null);
        N = new VpnController(this, G, new credentials.CredentialsHelper(this), CONTROLLER);
        N.service = this;
        N.stateListeners.add(new callbacks.VpnStateListener() {
            @Override
            public void onStateChanged(j_2 state) {
                E.b.state = state;
                int count = E.d.beginBroadcast();
                for (int i = 0; i < count; i++) {
                    try {
                        E.d.getBroadcastItem(i).t0(state);
                    } catch (android.os.RemoteException e) {
                        u.error(e);
                    }
                }
                E.d.finishBroadcast();
            }

            @Override
            public void vpnError(errors.VpnException error) {
            }
        });
        O.trySetResult(N.R);
        android.content.IntentFilter networkChanges = new android.content.IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(networkWatch, networkChanges, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(networkWatch, networkChanges);
        }
    }

    /**
     * Told each network change: without a network the running VPN's transport pauses (ServiceStartTask 1), and a
     * reconnect waiting for the network hears of it.
     */
    public final android.content.BroadcastReceiver networkWatch = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            network.NetworkState network = N.R.currentNetwork();
            if (!N.R.networkCheck.b(network) && N.trafficHolder.getState() == j_2.CONNECTED) {
                Q.execute(new app.vpn.ipc.ServiceStartTask(AFVpnService.this, 1));
            }
            N.R.onNetwork(network);
        }
    };

    @Override
    public void onDestroy() {
        unregisterReceiver(networkWatch);
        super.onDestroy();
    }

    /** Android's start of an always-on VPN (the VPN service action) resumes the last start (ServiceStartTask 0). */
    @Override
    public int onStartCommand(android.content.Intent intent, int flags, int startId) {
        if (intent != null && SERVICE_INTERFACE.equals(intent.getAction())) {
            startParams.alwaysOn = true;
            Q.execute(new app.vpn.ipc.ServiceStartTask(this, 0));
        }
        return START_STICKY;
    }

    /** The binder of the service's calls; the system's VPN binding gets VpnService's own. */
    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        return intent != null && SERVICE_INTERFACE.equals(intent.getAction()) ? super.onBind(intent) : binder;
    }

    /** Keeps the transport's traffic counts (also as the controller's session traffic) and tells them to the remote traffic listeners. */
    public class TrafficReporter implements app.vpn.ipc.TransportListener {
        @Override
        public void onTrafficUpdated(long tx, long rx) {
            trafficStats.stats = new app.vpn.ipc.TrafficStats(tx, rx);
            if (N != null) {
                N.vpnHolder.connection.info = trafficStats.stats;
            }
            trafficStats.sent = tx;
            trafficStats.received = rx;
            int count = E.trafficCallbacks.beginBroadcast();
            for (int i = 0; i < count; i++) {
                try {
                    E.trafficCallbacks.getBroadcastItem(i).M(tx, rx);
                } catch (android.os.RemoteException e) {
                    u.error(e);
                }
            }
            E.trafficCallbacks.finishBroadcast();
        }

        @Override
        public void onStopped() {
        }

        /** The transport reports an error: on a running VPN, the controller handles it. */
        @Override
        public void onStateChanged(app.vpn.common.ConnectionState state) {
            N.onTransportError(state);
        }

        @Override
        public void onDataReceived(android.os.Parcelable data) {
        }
    }

    /** The binder's start call: the controller starts the VPN; without a controller the start is only logged. */
    public void connect(String location, String reason, boolean fromReconnect, ConnectListener listener,
                        Bundle extras, RunnableListener callback) {
        u.info("connect " + location + " fromReconnect: " + fromReconnect);
        VpnController controller = N;
        if (controller != null) {
            controller.start(location, reason, fromReconnect, listener, extras, callback);
        }
    }

    /**
     * The binder's start call (ServiceCallTask): the transports the app stored are read, then the VPN starts to the
     * location for the reason, and the callback hears how the start went.
     */
    public void k(String location, String reason, Bundle extras, final a_2 callback) throws Exception {
        u.info("start " + location + " reason: " + reason);
        Task<Object> transports = Task.call(new app.vpn.tasks2.ListTransportsCall(sdk, 3));
        for (Object config : (java.util.List<?>) transports.getResult()) {
            configs.a.put(((app.vpn.tasks2.TransportConfig) config).getName(), config);
        }
        if (F == null) {
            F = new Foreground(false, null);
        }
        // The start's connection config selects its transport, which the service then listens to.
        String transport = extras.getString("extra:transportid");
        configs.a.put("start", new app.vpn.tasks2.ConnectionConfig(new com.anchorfree.sdk.SessionConfig(location, reason, null, transport)));
        extras.putString(com.anchorfree.sdk.c0_2.EXTRA_CONFIG, "start");
        G.onExtras(extras);
        G.removeListener(trafficReporter);
        G.addListener(trafficReporter);
        connect(location, reason, false, null, extras, new RunnableListener() {
            @Override
            public void complete() {
                try {
                    callback.T();
                } catch (android.os.RemoteException e) {
                    u.error(e);
                }
            }

            @Override
            public void error(errors.VpnException e) {
                try {
                    callback.L0(new app.vpn.ipc.ExceptionParcel(e));
                } catch (android.os.RemoteException remote) {
                    u.error(remote);
                }
            }
        });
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
