// Stand-in for the VPN SDK's VPN manager (shrunk name e_2): the client info, the event bus and the partner-API client (f, also the lock of its teardown).
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;

public class e_2 {
    public final ClientInfo a;
    public final l_2 e;
    public final Object f;

    public e_2(ClientInfo clientInfo, l_2 eventBus, Object apiClient) {
        this.a = clientInfo;
        this.e = eventBus;
        this.f = apiClient;
    }
}
