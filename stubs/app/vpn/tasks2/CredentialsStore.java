// Stand-in for the VPN SDK's credentials store of a transport: the SDK config storage and key its credentials are kept under. As the partner-API connection dependencies it gives no socket protector, so the client's sockets stay unprotected.
package app.vpn.tasks2;

import com.anchorfree.sdk.i0_2;

import tasks.Task;

public class CredentialsStore extends ConnectionDeps {
    public final i0_2 storage;
    public final String key;
    public final Object serializer;
    public final boolean encrypted;

    public CredentialsStore(i0_2 storage, String key, Object serializer, boolean encrypted) {
        super(() -> Task.forResult(null));
        this.storage = storage;
        this.key = key;
        this.serializer = serializer;
        this.encrypted = encrypted;
    }
}
