// Stand-in for the VPN SDK's binder callback of the stop call: once the service has stopped (or failed to), it stops watching the binder and completes the waiting task.
package remote;

import android.os.IBinder;

import app.multi.TaggedWrapper;
import errors.VpnException;

public class StopVpnCallback implements callbacks.RunnableListener {
    public final RemoteVpnController controller;
    public final IBinder binder;
    public final BinderDeathHandler deathHandler;
    public final TaggedWrapper completion;

    public StopVpnCallback(RemoteVpnController controller, IBinder binder, BinderDeathHandler deathHandler, TaggedWrapper completion) {
        this.controller = controller;
        this.binder = binder;
        this.deathHandler = deathHandler;
        this.completion = completion;
    }

    public void complete() {
        controller.releaseBinder(binder, deathHandler);
        completion.trySetResult(null);
    }

    public void error(VpnException error) {
        controller.releaseBinder(binder, deathHandler);
        completion.trySetException(error);
    }
}
