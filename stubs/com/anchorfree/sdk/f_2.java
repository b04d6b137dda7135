// Stand-in for the VPN SDK's VPN session controller (shrunk name f_2): starts sessions through its VPN starter.
package com.anchorfree.sdk;

import android.os.Bundle;

import callbacks.RunnableListener;
import errors.VpnException;
import logging.Logger2;
import tasks.Continuation;
import tasks.Task;

public class f_2 {
    public static final Logger2 h = new Logger2("VpnSessionController");

    public final y_2 b;

    public f_2(y_2 starter) {
        this.b = starter;
    }

    /** Starts a session with the config through the starter; the listener hears how the start went. */
    public void a(SessionConfig config, RunnableListener listener) {
        Task<Void> started = b.a.start(config.getVirtualLocation(), config.getReason(), config.getAppPolicy(), new Bundle());
        started.continueWith(new Continuation() {
            @Override
            public Object then(Task task) {
                if (task.isFaulted()) {
                    listener.error(VpnException.cast(task.getError()));
                } else {
                    listener.complete();
                }
                return null;
            }
        }, Task.IMMEDIATE_EXECUTOR, null);
    }
}
