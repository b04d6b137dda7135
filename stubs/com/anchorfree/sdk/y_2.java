// Stand-in for the VPN SDK's VPN starter (shrunk name y_2): the remote controller a session start goes through.
package com.anchorfree.sdk;

import remote.RemoteVpnController;

public class y_2 {
    public final RemoteVpnController a;

    public y_2(RemoteVpnController remote) {
        this.a = remote;
    }
}
