// Stand-in for the VPN SDK's step that fills the session-state builder: by mode it takes the previous task's result as the credentials (0), the VPN state (1) or the connection status (2), and yields the builder.
package app.vpn.tasks2;

import com.anchorfree.sdk.b0_2;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import app.vpn.ipc.ConfigStore;
import servers.ServerInfo;
import tasks.Continuation;
import tasks.Task;

public class StateHandler implements Continuation {
    public final b0_2.a_2 builder;
    public final int mode;

    public StateHandler(b0_2.a_2 builder, int mode) {
        this.builder = builder;
        this.mode = mode;
    }

    @Override
    public Object then(Task task) throws Exception {
        if (task.isFaulted()) {
            throw task.getError();
        }
        switch (mode) {
            case 0:
                builder.credentials = (ServerInfo) task.getResult();
                break;
            case 1:
                builder.state = (j_2) task.getResult();
                break;
            default:
                builder.configStore = (ConfigStore) task.getResult();
                break;
        }
        return builder;
    }
}
