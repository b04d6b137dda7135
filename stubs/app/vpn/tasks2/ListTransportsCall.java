// Stand-in for the VPN SDK's transport list read: kind 3 reads the transport configs the app stored in the SDK config (DispatchTask kind 2 writes them), kind 10 the client of the last start.
package app.vpn.tasks2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import com.anchorfree.sdk.i0_2;

public class ListTransportsCall implements Callable<Object> {
    /** The key the transport list is stored under, as JSON. */
    public static final String TRANSPORTS = "sdk:config:extra:transports";

    private final i0_2 context;
    private final int kind;

    public ListTransportsCall(i0_2 context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** Kind 3: the stored list, empty when none is stored. The other kinds come with their callers. */
    @Override
    public Object call() {
        if (kind == 3) {
            String json = context.d.e(TRANSPORTS, null);
            if (json == null) {
                return Collections.emptyList();
            }
            return new Gson().fromJson(json, new TypeToken<List<TransportConfig>>() { }.getType());
        }
        if (kind == 10) {
            // Kind 10: the client of the last start (SdkCallable kind 2 stores it), null when none is stored.
            String json = context.d.e("sdk:config:last-start:client", null);
            return json == null ? null : new Gson().fromJson(json, com.anchorfree.partner.api.ClientInfo.class);
        }
        throw new UnsupportedOperationException("ListTransportsCall kind " + kind);
    }
}
