// Stand-in for the VPN SDK's client-side controller of the VPN service process: binding is a device-level part, so the service counts as bound at once.
package remote;

import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.Executor;

import com.anchorfree.vpnsdk.vpnservice.f_2;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import errors.VpnException;
import logging.Logger2;
import tasks.Continuation;
import tasks.Task;
import vpnconfig.AppPolicy;

public class RemoteVpnController {
    public final Logger2 logger = new Logger2("RemoteVpnController");
    public final Executor workExecutor;
    public final Executor resultExecutor;
    /** logger, workExecutor and resultExecutor under the names other callers use. */
    public final Logger2 log = logger;
    public final Executor serviceExecutor;
    public final Executor callbackExecutor;
    /** The interface of the bound service; null until the service connection gives it. */
    public volatile f_2 service;
    /** The VPN state the service last reported. */
    public volatile j_2 state = j_2.IDLE;

    public RemoteVpnController(Executor workExecutor, Executor resultExecutor) {
        this.workExecutor = workExecutor;
        this.resultExecutor = resultExecutor;
        this.serviceExecutor = workExecutor;
        this.callbackExecutor = resultExecutor;
    }

    /** The bound service, or an error while none is bound. */
    public Task<f_2> getService() {
        f_2 bound = service;
        return bound != null ? Task.forResult(bound) : Task.<f_2>forError(new VpnException("VPN service is not bound"));
    }

    /** getService() under the name other callers use. */
    public Task<f_2> connect() {
        return getService();
    }

    /** Runs the config update on the bound service, on the service executor. */
    public void enqueue(final UpdateConfigTask task) {
        getService().continueWith(new Continuation() {
            @Override
            public Object then(Task bound) {
                if (bound.isFaulted()) {
                    task.callback.error(VpnException.cast(bound.getError()));
                } else {
                    task.run((f_2) bound.getResult());
                }
                return null;
            }
        }, serviceExecutor, null);
    }

    /** Stops watching the service binder for death. */
    public void releaseBinder(IBinder binder, BinderDeathHandler handler) {
        binder.unlinkToDeath(handler, 0);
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

    /** Stops the VPN in the service process; with no tunnel here, the stop succeeds at once. */
    public Task<Void> stop(String reason) {
        logger.debug("stop reason: " + reason);
        state = j_2.IDLE;
        return Task.forResult(null);
    }
}
