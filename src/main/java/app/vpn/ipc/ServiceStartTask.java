/*
 * Runs one of three service actions chosen by type: 0 builds a task chain on the delegate, 1 calls
 * pause on service.G, and any other value starts the pending session operation at most once.
 */
package app.vpn.ipc;

import app.sdk.tasks.ActionTask;
import app.sdk.tasks.DelegateTask;
import app.vpn.service.ServiceDelegate;
import app.vpn.session.SessionOperation;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ServiceStartTask implements Runnable {

    public final int type;
    public final AFVpnService service;

    public ServiceStartTask(AFVpnService service, int type) {
        this.type = type;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                AFVpnService vpnService = this.service;
                ServiceDelegate delegate = vpnService.v;
                // Fails fast with NullPointerException when the delegate is absent, before any
                // task is built.
                Objects.requireNonNull(delegate);
                // run the delegate task, then chain the service action after it
                tasks.Task task = tasks.Task.c(new DelegateTask(delegate));
                ActionTask action = new ActionTask(vpnService);
                Executor executor = tasks.Task.i;
                task.g(new d2.j_2(task, null, action), executor, null);
                return;
            case 1:
                // A null value here throws NullPointerException rather than being skipped.
                Objects.requireNonNull(this.service.G).pause();
                return;
            default:
                SessionOperation sessionOperation = this.service.N.S;
                // start the operation only once
                if (sessionOperation != null && !sessionOperation.started.get()) {
                    synchronized (sessionOperation.started) {
                        if (!sessionOperation.started.get()) {
                            // Because started is set before register, a reentrant call on this
                            // thread also sees the operation as already started.
                            sessionOperation.started.set(true);
                            sessionOperation.registry.register(sessionOperation);
                            sessionOperation.owner.pending = sessionOperation;
                        }
                    }
                }
        }
    }
}
