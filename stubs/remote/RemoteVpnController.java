// Stand-in for the VPN SDK's client-side controller of the VPN service process: binding is a device-level part, so the service counts as bound at once.
package remote;

import android.os.Bundle;

import java.util.concurrent.Executor;

import com.anchorfree.vpnsdk.vpnservice.j_2;

import logging.Logger2;
import tasks.Task;
import vpnconfig.AppPolicy;

public class RemoteVpnController {
    public final Logger2 logger = new Logger2("RemoteVpnController");
    public final Executor workExecutor;
    public final Executor resultExecutor;
    /** The VPN state the service last reported. */
    public volatile j_2 state = j_2.IDLE;

    public RemoteVpnController(Executor workExecutor, Executor resultExecutor) {
        this.workExecutor = workExecutor;
        this.resultExecutor = resultExecutor;
    }

    /** Completes once the service is bound. */
    public Task<Void> ensureBound() {
        return Task.forResult(null);
    }

    /** Starts the VPN in the service process; with no tunnel here, the start succeeds at once. */
    public Task<Void> start(String virtualLocation, String reason, AppPolicy appPolicy, Bundle extras) {
        logger.debug("start " + virtualLocation + " reason: " + reason);
        state = j_2.CONNECTED;
        return Task.forResult(null);
    }
}
