// Stand-in for the VPN SDK's entry point (shrunk name e0_2): the static calls its callers make.
package com.anchorfree.sdk;

import android.os.Handler;
import android.os.Looper;

import app.vpn.ipc.TrafficStats;
import app.vpn.tasks2.SdkTask;
import callbacks.SessionCallback;
import callbacks.TrafficListener;
import errors.VpnException;
import tasks.Continuation;
import tasks.Task;

public class e0_2 {
    /** Gives the listener the traffic counts a finished traffic request read; a failed one tells nothing. */
    public static Object a(TrafficListener listener, Task task) {
        TrafficStats stats = (TrafficStats) task.getResult();
        if (!task.isFaulted() && stats != null) {
            listener.onTrafficUpdate(stats.bytesTx, stats.bytesRx);
        }
        return null;
    }
    /** Checks that the SDK core has been made (at start-up, by its init provider); throws when it has not. */
    public static void e() {
        k0_2.c();
    }

    /** The app's SDK instance, made by the first getInstance(clientInfo, config) call; null before it. */
    public static g0_2 f() {
        synchronized (f0_2.a) {
            return (g0_2) f0_2.a.get("[vpnAccess]");
        }
    }

    /** Gives the callback the VPN state, on the main thread. */
    public static void g(final SessionCallback callback) {
        k0_2.c().e.a().continueWith(new Continuation() {
            @Override
            public Object then(final Task task) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (task.isFaulted()) {
                            callback.onError(VpnException.cast(task.getError()));
                        } else {
                            callback.onSuccess(task.getResult());
                        }
                    }
                });
                return null;
            }
        }, Task.IMMEDIATE_EXECUTOR, null);
    }

    /** Stores the notification config in the SDK config, where the VPN notification reads it. */
    public static void j(NotificationConfig config) {
        i0_2 context = k0_2.c().g;
        Task.call(new SdkTask(context, config), context.b);
    }

    /** Registers a config patcher by name: its class (a config.ConfigPatcher) patches each config update of the running VPN. */
    public static Task<Object> addConfigPatcher(String name, z2.ConfigSource patcher) {
        i0_2 context = k0_2.c().g;
        return Task.call(new app.vpn.tasks2.ConfigPatchTask(context, name, patcher, 0), context.b);
    }

    /** addConfigPatcher for a middle patcher, which patches after the others. */
    public static Task<Object> addMiddleConfigPatcher(String name, z2.ConfigSource patcher) {
        i0_2 context = k0_2.c().g;
        return Task.call(new app.vpn.tasks2.ConfigPatchTask(context, name, patcher, 1), context.b);
    }

    /** Adds a listener of the traffic counts; with the first, the SDK listens to the VPN service's counts. */
    public static synchronized void b(TrafficListener listener) {
        k0_2 core = k0_2.c();
        boolean first = core.trafficListeners.isEmpty();
        core.trafficListeners.add(listener);
        if (first) {
            core.e.a.listenTraffic(true);
        }
    }

    /** Removes a listener added with b; with the last, the SDK stops listening to the VPN service's counts. */
    public static synchronized void i(TrafficListener listener) {
        k0_2 core = k0_2.c();
        if (core.trafficListeners.remove(listener) && core.trafficListeners.isEmpty()) {
            core.e.a.listenTraffic(false);
        }
    }

    /**
     * Gives the callback the current session on the main thread: the SDK's status steps read the VPN state, the
     * credentials and the connection status from the service, and the session's server is the connection's address.
     */
    public static void currentSession(final SessionCallback callback) {
        k0_2 core = k0_2.c();
        Task.forResult(new b0_2.a_2()).continueWithTask(new app.vpn.tasks2.CallbackTask(core, 0), Task.IMMEDIATE_EXECUTOR, null)
                .continueWithTask(new app.vpn.tasks2.CallbackTask(core, 1), Task.IMMEDIATE_EXECUTOR, null)
                .continueWithTask(new app.vpn.tasks2.CallbackTask(core, 2), Task.IMMEDIATE_EXECUTOR, null)
                .continueWith(app.vpn.tasks2.ResultContinuation.WRAP_RESULT, Task.IMMEDIATE_EXECUTOR, null)
                .continueWith(new Continuation() {
                    @Override
                    public Object then(final Task task) {
                        final session.SessionInfo session = new session.SessionInfo();
                        if (!task.isFaulted()) {
                            b0_2 status = (b0_2) task.getResult();
                            if (status.configStore != null && !status.configStore.connections.isEmpty()) {
                                session.serverIp = status.configStore.connections.get(0).getFirstIp();
                            }
                        }
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (task.isFaulted()) {
                                    callback.onError(VpnException.cast(task.getError()));
                                } else {
                                    callback.onSuccess(session);
                                }
                            }
                        });
                        return null;
                    }
                }, Task.IMMEDIATE_EXECUTOR, null);
    }
}
