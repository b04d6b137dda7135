// Stand-in for the VPN SDK's reconnect manager (shrunk name a_2): whether a stop pauses for a reconnect, whether reconnecting was cancelled, and the reconnect it starts once the network passes its check.
package com.anchorfree.vpnsdk.reconnect;

import android.content.Context;
import android.net.ConnectivityManager;

import callbacks.RunnableListener;
import callbacks.VpnStateListener;
import com.anchorfree.vpnsdk.vpnservice.VpnController;
import errors.VpnException;
import network.NetworkState;

public class a_2 {
    /** Whether a stop pauses the VPN so that it can reconnect afterwards. */
    public volatile boolean h;
    /** Set by cancel(): a reconnect that fires afterwards must not start the VPN. */
    public volatile boolean cancelled;

    /** The arguments of the last start, kept for a reconnect, and the check a reconnect waits on. */
    public volatile startup.StartArguments arguments;
    public volatile a_3 networkCheck = app.vpn.tasks2.MultiAdapter.NETWORK_CHECKER;
    /** The controller a reconnect starts; whether a reconnect waits for the network. */
    public final VpnController controller;
    private boolean waiting;

    public a_2(VpnController controller) {
        this.controller = controller;
    }

    public void cancel() {
        cancelled = true;
    }

    /** Keeps the start's arguments; a new start undoes an earlier cancel and ends the wait of an earlier reconnect. */
    public synchronized void j(startup.StartArguments arguments) {
        this.arguments = arguments;
        cancelled = false;
        waiting = false;
    }

    /** Arms a reconnect with the arguments once the network check passes (now: the current network is checked at once); a new reconnect undoes an earlier cancel. */
    public void h(startup.StartArguments arguments, boolean now, a_3 networkCheck) {
        this.arguments = arguments;
        this.networkCheck = networkCheck;
        cancelled = false;
        arm(now);
    }

    /** After a pause: a reconnect with the last start's arguments, unless reconnecting was cancelled. */
    public void schedule() {
        if (!cancelled) {
            arm(true);
        }
    }

    private void arm(boolean now) {
        synchronized (this) {
            waiting = true;
        }
        if (now) {
            onNetwork(currentNetwork());
        }
    }

    /** The network changed: a waiting reconnect starts the VPN when the network passes the check. */
    public void onNetwork(NetworkState network) {
        synchronized (this) {
            if (!waiting || !networkCheck.b(network)) {
                return;
            }
            waiting = false;
        }
        startup.StartArguments start = arguments;
        controller.start(start.location, start.reason, true, null, start.extras, new RunnableListener() {
            @Override
            public void complete() {
                controller.logger.info("Reconnected");
            }

            /** A reconnect that failed or was refused tells the controller's listeners why. */
            @Override
            public void error(VpnException error) {
                for (VpnStateListener listener : controller.stateListeners) {
                    listener.vpnError(error);
                }
            }
        });
    }

    /** The device's active network. */
    public NetworkState currentNetwork() {
        Context context = controller.serviceContext;
        ConnectivityManager connectivity = context == null ? null : context.getSystemService(ConnectivityManager.class);
        return new NetworkState(connectivity == null ? null : connectivity.getActiveNetworkInfo());
    }

    /** Whether a network is good enough to reconnect on. */
    public interface a_3 {
        boolean b(network.NetworkState state);
    }
}
