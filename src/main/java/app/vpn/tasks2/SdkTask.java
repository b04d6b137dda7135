/*
 * Packages one deferred SDK action as a Callable, chosen by a kind that each constructor fixes
 * together with a typed target and payload. When call() runs, it casts them back for its branch.
 * The branches fan an event or error out to listeners, edit stored config keys and then call the
 * context's c(), read an integer transport property, or move a controller into connecting and
 * subscribe its listeners. Kinds 0–7 come from the constructors; the default branch covers any
 * other value, resolving and processing a request.
 */
package app.vpn.tasks2;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.anchorfree.sdk.NotificationConfig;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class SdkTask implements Callable {

    /**
     * kind selects the branch in call(), and target and payload must match the types that branch
     * casts to, or the call throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                com.anchorfree.sdk.l_2.c_2 receiver = (com.anchorfree.sdk.l_2.c_2) target;
                Intent intent = (Intent) payload;
                // Iterating under the list's own monitor keeps other code that synchronizes on it
                // from changing the list mid-loop. Each listener gets the same extra, which is
                // null if the intent lacks "extra:object".
                synchronized (receiver.this$0.a) {
                    Parcelable extra = intent.getParcelableExtra("extra:object");
                    for (EventListener listener : receiver.this$0.a) {
                        listener.onEvent(extra);
                    }
                    return null;
                }
            }
            case 1: {
                callbacks.VpnStateListener listener = (callbacks.VpnStateListener) target;
                errors.VpnException exception = (errors.VpnException) payload;
                listener.vpnError(exception);
                return null;
            }
            case 2: {
                com.anchorfree.sdk.i0_2 context = (com.anchorfree.sdk.i0_2) target;
                String name = (String) payload;
                {
                    com.anchorfree.sdk.r_2.b_2 editor = (com.anchorfree.sdk.r_2.b_2) context.d.b();
                    // For name "foo", this queues "sdk:config:extra:client:foo" and
                    // "sdk:config:extra:sdk:foo" in the editor, which a() then applies.
                    editor.c.add(("sdk:config:extra:client:" + name));
                    editor.c.add(("sdk:config:extra:sdk:" + name));
                    editor.a();
                }
                // c() runs only after the editor's a() has returned, so it follows the applied
                // edit.
                context.c();
                return null;
            }
            case 3: {
                com.anchorfree.sdk.i0_2 context = (com.anchorfree.sdk.i0_2) target;
                NotificationConfig config = (NotificationConfig) payload;
                {
                    Objects.requireNonNull(context);

                    // The config is flattened to bytes through a Parcel, Base64-encoded and stored
                    // under one key, and the parcel is recycled after the bytes are taken.
                    Parcel marshaller = Parcel.obtain();
                    marshaller.writeParcelable(config, 0);
                    byte[] data = marshaller.marshall();
                    com.anchorfree.sdk.r_2.b_2 editor = (com.anchorfree.sdk.r_2.b_2) context.d.b();
                    // DEFAULT Base64 inserts line breaks; reading it back must decode with a
                    // compatible flag.
                    String encoded = new String(Base64.encode(data, Base64.DEFAULT));
                    editor.c("sdk:config:extra:notification", encoded);
                    editor.a();
                    marshaller.recycle();
                }
                context.c();
                return null;
            }
            case 4: {
                net.dalvebex.VpnCallDispatcher dispatcher = (net.dalvebex.VpnCallDispatcher) target;
                Parcelable object = (Parcelable) payload;
                // Every callback gets the same object in list order. Unlike case 0, no lock is
                // held while iterating.
                for (callbacks.TransportCallback callback : dispatcher.callbacks) {
                    callback.onVpnCall(object);
                }
                return null;
            }
            case 5: {
                net.dalvebex.VpnStateDispatcher dispatcher = (net.dalvebex.VpnStateDispatcher) target;
                errors.VpnException exception = (errors.VpnException) payload;
                for (callbacks.VpnStateListener listener : dispatcher.listeners) {
                    listener.vpnError(exception);
                }
                return null;
            }
            case 6: {
                com.anchorfree.vpnsdk.vpnservice.g_2 client = (com.anchorfree.vpnsdk.vpnservice.g_2) target;
                String prop = (String) payload;
                // A null G fails here with NullPointerException before the lookup.
                Objects.requireNonNull(client.v.G);
                // The int from getIntProperty is returned boxed as call()'s result.
                return client.v.G.getIntProperty(prop);
            }
            case 7: {
                com.anchorfree.vpnsdk.vpnservice.VpnController controller = (com.anchorfree.vpnsdk.vpnservice.VpnController) target;
                w3.d_2 request = (w3.d_2) payload;
                // Order matters: the state becomes CONNECTING_VPN and request.z is stored before
                // any listener is added. A null K or broadcaster therefore throws after the state
                // has already changed.
                controller.e(com.anchorfree.vpnsdk.vpnservice.j_2.CONNECTING_VPN, false);
                controller.v.d = request.z;
                logging.Logger2 logger = controller.u;
                logging.Logger2.b.h(logger.a, "subscribeToTransport");
                Objects.requireNonNull(controller.K);
                controller.K.addListener(controller.transportListener);
                listeners.TextBroadcaster sessionState = controller.textBroadcaster;
                listeners.TextListener sessionListener = controller.textListener;
                Objects.requireNonNull(sessionState);
                // sessionListener is added to the broadcaster's list, so it receives later text
                // broadcasts alongside the transport listener.
                sessionState.listeners.add(sessionListener);
                return null;
            }
            default: {
                o9.l_2 resolver = (o9.l_2) target;
                o9.w_2 request = (o9.w_2) payload;
                // The resolver's f maps the request with true. Its w part builds the processor,
                // its v part feeds c(), and the v of the processed result is returned.
                ed.g_2 resolved = resolver.f.a(request, true);
                o9.c0_2 processor = new o9.c0_2(request, (e9.e_2) resolved.w);
                return (o9.d0_2) processor.a(processor.c((e9.c_2) resolved.v), null).v;
            }
        }
    }

    /**
     * Each constructor fixes one kind, so the argument types chosen at construction decide which
     * branch call() later runs.
     */
    public SdkTask(com.anchorfree.sdk.l_2.c_2 receiver, Intent intent) {
        this.kind = 0;
        this.target = receiver;
        this.payload = intent;
    }

    public SdkTask(callbacks.VpnStateListener listener, errors.VpnException exception) {
        this.kind = 1;
        this.target = listener;
        this.payload = exception;
    }

    public SdkTask(com.anchorfree.sdk.i0_2 context, String name) {
        this.kind = 2;
        this.target = context;
        this.payload = name;
    }

    public SdkTask(com.anchorfree.sdk.i0_2 context, NotificationConfig config) {
        this.kind = 3;
        this.target = context;
        this.payload = config;
    }

    public SdkTask(net.dalvebex.VpnCallDispatcher dispatcher, Parcelable data) {
        this.kind = 4;
        this.target = dispatcher;
        this.payload = data;
    }

    public SdkTask(net.dalvebex.VpnStateDispatcher dispatcher, errors.VpnException exception) {
        this.kind = 5;
        this.target = dispatcher;
        this.payload = exception;
    }

    public SdkTask(com.anchorfree.vpnsdk.vpnservice.g_2 client, String prop) {
        this.kind = 6;
        this.target = client;
        this.payload = prop;
    }

    public SdkTask(com.anchorfree.vpnsdk.vpnservice.VpnController controller, w3.d_2 request) {
        this.kind = 7;
        this.target = controller;
        this.payload = request;
    }
}
