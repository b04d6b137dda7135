// Stand-in for the VPN SDK's credentials keeper of a session controller (shrunk name b_2): a gives the credentials of the current session.
package com.anchorfree.sdk;

import callbacks.SessionCallback;
import servers.ServerInfo;

public class b_2 {
    public final a_3 a;

    public b_2(a_3 source) {
        this.a = source;
    }

    /** The source of the current credentials: gives them to the callback, or the error why there are none. */
    public interface a_3 {
        void a(SessionCallback<ServerInfo> callback);
    }
}
