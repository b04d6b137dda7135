/*
 * Handles an incoming event in one of two ways, chosen by the constructor that built the handler.
 * The first constructor sets kind 0. It keeps an f_2 controller and an i0_2 context, and it reacts
 * only to a "bpl" CarrierEvent for the client's own carrier. In that case it runs a
 * ListTransportsCall, passes the result to TaskContinuation and then to SessionLoadTask in mode 1,
 * all on the Task.i executor. The second constructor sets kind 1 and simply forwards every event,
 * with its stored objects, to g0_2.c. The owner and loader fields hold either pair and are cast
 * back in onEvent.
 */
package app.vpn.tasks2;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ResultHandler implements EventListener {
    public final Object owner;

    public final ClientInfo clientInfo;
    public final Object loader;
    /**
     * Set to 0 or 1 by the constructors. Any value other than 0 takes the default branch, which is
     * the kind-1 path.
     */
    public final int kind;

    public ResultHandler(com.anchorfree.sdk.f_2 controller, ClientInfo clientInfo, com.anchorfree.sdk.i0_2 sdkContext) {
        this.kind = 0;

        this.owner = controller;
        this.clientInfo = clientInfo;
        this.loader = sdkContext;
    }

    public ResultHandler(com.anchorfree.sdk.g0_2 configBackend, ClientInfo clientInfo, RemoteConfigLoader remoteConfigLoader) {
        this.kind = 1;

        this.owner = configBackend;
        this.clientInfo = clientInfo;
        this.loader = remoteConfigLoader;
    }

    @Override
    public final void onEvent(Object result) {
        switch (this.kind) {
            case 0: {
                com.anchorfree.sdk.f_2 controller = (com.anchorfree.sdk.f_2) this.owner;
                com.anchorfree.sdk.i0_2 sdkContext = (com.anchorfree.sdk.i0_2) this.loader;

                Objects.requireNonNull(controller);

                // Other result types are ignored. A CarrierEvent acts only when its carrierId
                // equals the stored client's carrier id and its type is exactly "bpl"; otherwise
                // nothing runs.
                if (result instanceof CarrierEvent) {
                    CarrierEvent config = (CarrierEvent) result;
                    String cid = clientInfo.getCarrierId();
                    boolean matchedCarrierId = config.carrierId.equals(cid);
                    if (matchedCarrierId && "bpl".equals(config.type)) {
                        ListTransportsCall listTransportsCall = new ListTransportsCall(sdkContext, 10);
                        tasks.Task task = tasks.Task.a(listTransportsCall, sdkContext.b);
                        TaskContinuation continuation = new TaskContinuation(clientInfo, sdkContext);
                        Executor executor = tasks.Task.i;
                        // The transport listing with argument 10 goes to TaskContinuation, then to
                        // SessionLoadTask in mode 1, which reads the SessionConfig result and
                        // starts server loading. Both steps use Task.i.
                        task.g(continuation, executor, null).e(new SessionLoadTask(controller, 1), executor, null);
                    }
                }

                break;
            }

            default: {
                com.anchorfree.sdk.g0_2 configBackend = (com.anchorfree.sdk.g0_2) this.owner;
                RemoteConfigLoader loader = (RemoteConfigLoader) this.loader;

                // Kind 1 hands every event on unchanged, with the stored backend, client info and
                // loader, to the static g0_2.c.
                com.anchorfree.sdk.g0_2.c(configBackend, clientInfo, loader, result);

                break;
            }
        }
    }
}
