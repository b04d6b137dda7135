// Stand-in for the VPN SDK's client-side controller of the VPN service process (also the remote VPN client r3.g_2): it binds the service, starts and stops the VPN over the binder, and hands the states and traffic counts the service reports to its listeners.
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

public class RemoteVpnController extends r3.g_2 {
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
    /** The context the service is bound from. */
    public final android.content.Context context;
    /** Told the traffic counts the service reports; null for none. */
    public volatile callbacks.TrafficListener traffic;
    /** The binding in progress or made (a type 3 wrapper); null while unbound. */
    private app.multi.TaggedWrapper binding;
    /** The state and traffic listeners the binding registers with the service. */
    private final StateListener stateListener = new StateListener();
    private final TrafficCounter trafficCounter = new TrafficCounter();

    public RemoteVpnController(android.content.Context context, Executor workExecutor, Executor resultExecutor) {
        this.context = context;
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
        serviceExecutor.execute(task::run);
    }

    /** Stops watching the service binder for death. */
    public void releaseBinder(IBinder binder, BinderDeathHandler handler) {
        binder.unlinkToDeath(handler, 0);
    }

    /** Binds the VPN service once; completes when it is connected, with its state and traffic listened to. */
    public synchronized Task<Void> ensureBound() {
        if (service != null) {
            return Task.forResult(null);
        }
        if (binding == null) {
            final app.multi.TaggedWrapper bound = new app.multi.TaggedWrapper(3);
            binding = bound;
            android.content.ServiceConnection connection = new android.content.ServiceConnection() {
                @Override
                public void onServiceConnected(android.content.ComponentName name, IBinder binder) {
                    f_2 remote = com.anchorfree.vpnsdk.vpnservice.g_2.asInterface(binder);
                    try {
                        remote.addStateListener(stateListener);
                        remote.addTrafficListener(trafficCounter);
                        service = remote;
                        bound.trySetResult(null);
                    } catch (RuntimeException | android.os.RemoteException e) {
                        bound.trySetException(new VpnException("VPN service is not bound"));
                    }
                }

                @Override
                public void onServiceDisconnected(android.content.ComponentName name) {
                    service = null;
                    synchronized (RemoteVpnController.this) {
                        binding = null;
                    }
                }
            };
            android.content.Intent intent = new android.content.Intent(context, com.anchorfree.vpnsdk.vpnservice.AFVpnService.class);
            if (!context.bindService(intent, connection, android.content.Context.BIND_AUTO_CREATE)) {
                binding = null;
                return Task.forError(new VpnException("VPN service can't be bound"));
            }
        }
        return (Task<Void>) binding.payload;
    }

    /** Starts the VPN in the service process once it is bound; completes when the service reports the start's end. */
    public Task<Void> start(final String virtualLocation, final String reason, AppPolicy appPolicy, final Bundle extras) {
        logger.debug("start " + virtualLocation + " reason: " + reason);
        return ensureBound().continueWithTask(new Continuation() {
            @Override
            public Object then(Task bound) throws Exception {
                if (bound.isFaulted()) {
                    return bound;
                }
                final app.multi.TaggedWrapper started = new app.multi.TaggedWrapper(3);
                service.start(virtualLocation, reason, extras, new com.anchorfree.vpnsdk.vpnservice.a_2() {
                    @Override
                    public void L0(app.vpn.ipc.ExceptionParcel error) {
                        started.trySetException(error.exception);
                    }

                    @Override
                    public void T() {
                        started.trySetResult(null);
                    }

                    @Override
                    public IBinder asBinder() {
                        return null;
                    }
                });
                return started.payload;
            }
        }, workExecutor, null);
    }

    /** Stops the VPN in the service process through the SDK's stop step, once the service is bound. */
    public Task<Void> stop(String reason) {
        logger.debug("stop reason: " + reason);
        final Task<Void> bound = ensureBound();
        final app.vpn.tasks2.VpnTaskContinuation stop = new app.vpn.tasks2.VpnTaskContinuation(this, reason);
        return bound.continueWithTask(new Continuation() {
            @Override
            public Object then(Task task) {
                Task<f_2> remote = getService();
                return remote.continueWithTask(new d2.k_2(remote, null, stop), workExecutor, null);
            }
        }, Task.IMMEDIATE_EXECUTOR, null);
    }

    /**
     * Listens to the bound service's traffic counts (told the current ones at once) or stops listening; a service
     * bound later is listened to on binding.
     */
    public void listenTraffic(boolean listen) {
        f_2 bound = service;
        if (bound == null) {
            return;
        }
        try {
            if (listen) {
                bound.addTrafficListener(trafficCounter);
            } else {
                bound.removeTrafficListener(trafficCounter);
            }
        } catch (android.os.RemoteException e) {
            logger.error(e);
        }
    }

    /** Keeps the state the service reports and tells it to the VPN state listeners. */
    public class StateListener extends android.os.Binder implements com.anchorfree.vpnsdk.vpnservice.e_2 {
        @Override
        public void t0(j_2 reported) {
            state = reported;
            resultExecutor.execute(new app.vpn.tasks.DispatchRunnable(RemoteVpnController.this, reported));
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /** Hands the traffic counts the service reports to the traffic listener. */
    public class TrafficCounter extends android.os.Binder implements com.anchorfree.vpnsdk.vpnservice.c_2 {
        @Override
        public void M(long bytesTx, long bytesRx) {
            callbacks.TrafficListener listener = traffic;
            if (listener != null) {
                listener.onTrafficUpdate(bytesTx, bytesRx);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
