/*
 * Continuation whose behaviour depends on kind. Kind 0 calls the manager's loader and chains a
 * VpnTaskContinuation on the manager's executor, passing the incoming task along. Any other kind
 * reads the previous task's list of ClientInfo and answers whether any client's carrier id has at
 * least one entry in the socket protector's repository.
 */
package app.vpn.tasks2;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.h_2;
import tasks.Continuation;
import tasks.Task;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CarrierSupportCheck implements Continuation {
    public final int kind;
    public final h_2 manager;

    public CarrierSupportCheck(h_2 manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object run(Task task) {
        switch (this.kind) {
            default: {
                h_2 sdkManager = this.manager;
                Objects.requireNonNull(sdkManager);
                // A null result, for example from a failed previous task, yields FALSE instead of
                // an exception, as does an empty list.
                List list = (List) task.getResult();
                if (list != null) {
                    Iterator iterator = list.iterator();
                    // true as soon as any client's carrier has stored entries
                    while (iterator.hasNext()) {
                        ClientInfo info = (ClientInfo) iterator.next();
                        SocketProtector socketProtector = sdkManager.socketProtector;
                        String carrierId = info.getCarrierId();
                        if (socketProtector.repository.findByCarrierId(carrierId).size() > 0) {
                            return Boolean.TRUE;
                        }
                    }
                    return Boolean.FALSE;
                }
                return Boolean.FALSE;
            }
            case 0: {
                h_2 sdkManager = this.manager;
                // The incoming task is passed into VpnTaskContinuation, which runs on the
                // manager's executor once load() completes, and the chained Task is returned.
                return sdkManager.loader.load().continueWith(new VpnTaskContinuation(sdkManager, task), sdkManager.executor, null);
            }
        }
    }
}
