// Stand-in for the VPN SDK's watch on the VPN service binder: if the service process dies, the call waiting on it fails.
package remote;

import android.os.IBinder;

import app.multi.TaggedWrapper;
import errors.VpnException;

public class BinderDeathHandler implements IBinder.DeathRecipient {
    public final RemoteVpnController controller;
    public final TaggedWrapper completion;

    public BinderDeathHandler(RemoteVpnController controller, TaggedWrapper completion) {
        this.controller = controller;
        this.completion = completion;
    }

    @Override
    public void binderDied() {
        completion.trySetException(new VpnException("VPN service died"));
    }
}
