// Stand-in for the VPN SDK's credentials call of the partner API: each run asks the VPN manager for the credentials and tells the listener what came back.
package app.vpn.tasks2;

import com.anchorfree.sdk.a0_2;
import com.anchorfree.sdk.c_2;
import com.anchorfree.sdk.e_2;

import errors.VpnException;
import ipc.CredentialsListener;
import servers.ServerInfo;
import tasks.Continuation;
import tasks.Task;

public class CredentialsFetch implements a0_2.b_2 {
    public final e_2 manager;
    public final CredentialsListener listener;

    public CredentialsFetch(e_2 manager, CredentialsListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public Task a() {
        c_2.a_2<ServerInfo> holder = new c_2.a_2<>();
        manager.onConnected(holder);
        return holder.c().continueWith(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                if (task.isFaulted()) {
                    listener.onError(VpnException.cast(task.getError()));
                    throw task.getError();
                }
                listener.onCredentials((ServerInfo) task.getResult());
                return task.getResult();
            }
        }, Task.IMMEDIATE_EXECUTOR, null);
    }
}
