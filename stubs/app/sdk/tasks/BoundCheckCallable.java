// Stand-in for the VPN SDK's bind check: waits until the remote VPN controller is bound to the service, failing as the binding failed.
package app.sdk.tasks;

import java.util.concurrent.Callable;

import remote.RemoteVpnController;
import tasks.Task;

public class BoundCheckCallable implements Callable<Object> {
    public final RemoteVpnController remote;

    public BoundCheckCallable(RemoteVpnController remote) {
        this.remote = remote;
    }

    @Override
    public Object call() throws Exception {
        Task<Void> bound = remote.ensureBound();
        bound.waitForCompletion();
        if (bound.isFaulted()) {
            throw bound.getError();
        }
        return bound.getResult();
    }
}
