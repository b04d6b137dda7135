// Stand-in for the VPN SDK's instance registration step (shrunk name x1_2): stores the client info and SDK config of a named instance in the SDK config storage, then tells its listeners.
package app.vpn.tasks2;

import java.util.concurrent.Callable;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.sdk.i0_2;
import com.anchorfree.sdk.r_2;

public class x1_2 implements Callable<Void> {
    private final i0_2 storage;
    private final String name;
    private final ClientInfo clientInfo;
    private final UnifiedSDKConfig config;

    public x1_2(i0_2 storage, String name, ClientInfo clientInfo, UnifiedSDKConfig config) {
        this.storage = storage;
        this.name = name;
        this.clientInfo = clientInfo;
        this.config = config;
    }

    /** Writes both entries in one commit; removing the instance drops the same two keys. */
    @Override
    public Void call() {
        r_2.b_2 editor = (r_2.b_2) storage.d.b();
        editor.c("sdk:config:extra:client:" + name, storage.e.i(clientInfo));
        editor.c("sdk:config:extra:sdk:" + name, storage.e.i(config));
        editor.a();
        storage.c();
        return null;
    }
}
