/*
 * Packs five unrelated jobs into one Runnable: each constructor fixes the type and stores its four
 * arguments in the untyped slots first to fourth, and run switches on the type and casts the slots
 * back. The casts in each branch must match what its constructor stored, because a mismatch shows
 * up only as a ClassCastException at run time. Branch 0 sends a command through the client and
 * reports failures to a callback; 1 calls the controller with a reconnect flag; 2 routes an event
 * to a registered backend and completes a future; 3 hands a task result to a handler; and the last
 * decodes bytes and merges matching documents into a shared slot.
 */
package app.vpn.ipc;

import android.content.Context;
import android.os.RemoteException;

import callbacks.RunnableListener;
import errors.VpnException;

import java.util.Objects;
import java.util.concurrent.ExecutionException;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TaskRunnable(com.anchorfree.vpnsdk.vpnservice.g_2 client, String command, RunnableListener listener,
            com.anchorfree.vpnsdk.vpnservice.a_2 callback) {
        this.type = 0;
        this.first = client;
        this.second = command;
        this.third = listener;
        this.fourth = callback;
    }

    public TaskRunnable(com.anchorfree.vpnsdk.vpnservice.VpnController controller, Runnable runnable, String name,
            VpnException exception) {
        this.type = 1;
        this.first = controller;
        // The runnable goes in third and the name in second, the reverse of the argument order;
        // branch 1 reads them back the same way.
        this.third = runnable;
        this.second = name;
        this.fourth = exception;
    }

    public TaskRunnable(m4.a_2 router, h4.r_2 context, e4.h_2 future, h4.n_2 event) {
        this.type = 2;
        this.first = router;
        this.second = context;
        this.third = future;
        this.fourth = event;
    }

    public TaskRunnable(o9.l_2 handler, v6.j_2 task, Context context,
            com.google.firebase.firestore.d_2 firestoreValue) {
        this.type = 3;
        this.first = handler;
        this.second = task;
        this.third = context;
        this.fourth = firestoreValue;
    }

    public TaskRunnable(p9.k0_2 decoder, byte[] bytes, o9.w_2 matcher, e9.c_2[] accumulator) {
        this.type = 4;
        this.first = decoder;
        this.second = bytes;
        this.third = matcher;
        this.fourth = accumulator;
    }

    @Override
    public final void run() {
        int type = this.type;
        boolean reconnect;
        switch (type) {
            case 0:
                com.anchorfree.vpnsdk.vpnservice.g_2 client = (com.anchorfree.vpnsdk.vpnservice.g_2) this.first;
                String command = (String) this.second;
                RunnableListener runnableListener = (RunnableListener) this.third;
                com.anchorfree.vpnsdk.vpnservice.a_2 callback = (com.anchorfree.vpnsdk.vpnservice.a_2) this.fourth;
                Objects.requireNonNull(client);
                try {
                    client.v.N.j(command, runnableListener,
                            VpnException.fromReason(command), false);
                } catch (Throwable e) {
                    try {
                        client.x.error(e);
                        // The callback is optional here, unlike in ServiceCallTask; when it is
                        // null, the error is only logged.
                        if (callback != null) {
                            callback.L0(new ExceptionParcel(VpnException.cast(e)));
                        }
                    } catch (RemoteException remoteException) {
                        // If sending the error fails, the original error is rethrown unchecked and
                        // leaves run.
                        throw new RuntimeException(e);
                    }
                }
                return;
            case 1:
                com.anchorfree.vpnsdk.vpnservice.VpnController controller = (com.anchorfree.vpnsdk.vpnservice.VpnController) this.first;
                Runnable runnable = (Runnable) this.third;
                String reason = (String) this.second;

                com.anchorfree.vpnsdk.reconnect.a_2 reconnectPolicy = controller.R;
                Objects.requireNonNull(reconnectPolicy);
                // Reconnect needs both the policy flag h and a non-null runnable: with h true but
                // runnable null, reconnect is false, and the same flag goes to both
                // ReconnectRunnable and controller.j.
                reconnect = reconnectPolicy.h && runnable != null;
                controller.j(reason, new ReconnectRunnable(controller, runnable, reconnect),
                        (VpnException) this.fourth, reconnect);

                return;
            case 2:
                m4.a_2 transportRouter = (m4.a_2) this.first;
                h4.r_2 transportContext = (h4.r_2) this.second;
                e4.h_2 resultFuture = (e4.h_2) this.third;
                h4.n_2 eventData = (h4.n_2) this.fourth;
                Objects.requireNonNull(transportRouter);
                try {
                    // The name from transportContext.b() selects the backend, and a null lookup is
                    // reported as that name not being registered.
                    i4.i_2 backend = transportRouter.c.a(transportContext.b());
                    if (backend == null) {
                        String message = String.format("Transport backend '%s' is not registered", transportContext.b());
                        m4.a_2.f.warning(message);
                        // resultFuture.d receives null once the event is scheduled, or the failure
                        // in the other cases.
                        resultFuture.d(new IllegalArgumentException(message));
                    } else {
                        h4.n_2 decoratedEvent = backend.a(eventData);
                        transportRouter.e.a(new q2.h_2(transportRouter, transportContext, decoratedEvent));
                        resultFuture.d(null);
                    }
                } catch (Exception e) {
                    m4.a_2.f.warning("Error scheduling event " + e.getMessage());
                    resultFuture.d(e);
                }
                return;
            case 3:
                o9.l_2 handler = (o9.l_2) this.first;
                v6.j_2 pendingTask = (v6.j_2) this.second;
                Context context = (Context) this.third;
                com.google.firebase.firestore.d_2 firestoreValue = (com.google.firebase.firestore.d_2) this.fourth;
                Objects.requireNonNull(handler);

                try {
                    // The checked InterruptedException and ExecutionException from v6.l_2.a are
                    // rethrown as RuntimeException, because run cannot declare them.
                    handler.a(context, (n9.g_2) v6.l_2.a(pendingTask.a), firestoreValue);
                } catch (InterruptedException | ExecutionException e) {
                    throw new RuntimeException(e);
                }

                return;
            default:
                p9.k0_2 decoder = (p9.k0_2) this.first;
                byte[] bytes = (byte[]) this.second;
                o9.w_2 matcher = (o9.w_2) this.third;
                // A one-element array lets this runnable replace the shared value in place, for
                // anyone else holding the same array.
                e9.c_2[] accumulator = (e9.c_2[]) this.fourth;
                q9.i_2 document = decoder.f(bytes);
                if (document.a() && matcher.h(document)) {
                    // Decoding and matching run outside the lock; only the read and replace of
                    // accumulator[0] is locked on decoder, so runnables that lock the same decoder
                    // cannot interleave their updates of the slot.
                    synchronized (decoder) {
                        accumulator[0] = accumulator[0].p(document.u, document);
                    }
                }

        }
    }
}
