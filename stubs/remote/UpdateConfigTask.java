// Stand-in for the VPN SDK's queued config update of the running VPN: the new location, reason and extras, and the listener told the outcome.
package remote;

import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.f_2;

import app.multi.TaggedWrapper;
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

    /** Sends the update to the service; the listener is told when the service answers. */
    public void run(f_2 service) {
        TaggedWrapper completion = new TaggedWrapper(3);
        service.x0(virtualLocation, reason, extras, new ResultCallback(controller, completion));
        ((Task) completion.payload).continueWith(new Continuation() {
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
