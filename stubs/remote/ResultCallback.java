// Stand-in for the VPN SDK's binder callback of a service call: the service tells it the call completed or failed, and it completes the waiting task.
package remote;

import app.multi.TaggedWrapper;
import errors.VpnException;

public class ResultCallback {
    public final RemoteVpnController controller;
    public final TaggedWrapper completion;

    public ResultCallback(RemoteVpnController controller, TaggedWrapper completion) {
        this.controller = controller;
        this.completion = completion;
    }

    public void complete() {
        completion.trySetResult(null);
    }

    public void error(VpnException error) {
        completion.trySetException(error);
    }
}
