// Stand-in for the VPN SDK's queued config update of the running VPN: the new location, reason and extras, and the listener told the outcome.
package remote;

import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.f_2;

import callbacks.RunnableListener;
import errors.VpnException;
import tasks.Continuation;
import tasks.Task;

public class UpdateConfigTask {
    public final RemoteVpnController controller;
    public final RunnableListener callback;
    public final String virtualLocation;
    public final String reason;
    public final Bundle extras;

    public UpdateConfigTask(RemoteVpnController controller, RunnableListener callback, String virtualLocation, String reason, Bundle extras) {
        this.controller = controller;
        this.callback = callback;
        this.virtualLocation = virtualLocation;
        this.reason = reason;
        this.extras = extras;
    }

    /** Sends the update to the bound service (TransportTaskContinuation kind 4); the listener is told when the service answers. */
    public void run() {
        Task<f_2> bound = controller.getService();
        bound.continueWithTask(new d2.k_2(bound, null, new app.vpn.tasks2.TransportTaskContinuation(this, virtualLocation, reason, extras)),
                controller.serviceExecutor, null).continueWith(new Continuation() {
            @Override
            public Object then(Task done) {
                if (done.isFaulted()) {
                    callback.error(VpnException.cast(done.getError()));
                } else {
                    callback.complete();
                }
                return null;
            }
        }, controller.callbackExecutor, null);
    }
}
