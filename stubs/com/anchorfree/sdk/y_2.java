// Stand-in for the VPN SDK's VPN starter (shrunk name y_2): the remote controller a session start goes through.
package com.anchorfree.sdk;

import com.anchorfree.vpnsdk.vpnservice.j_2;

import remote.RemoteVpnController;
import tasks.Task;

public class y_2 {
    public final RemoteVpnController a;

    public y_2(RemoteVpnController remote) {
        this.a = remote;
    }

    /** The VPN state the service last reported. */
    public Task<j_2> a() {
        return Task.forResult(a.state);
    }
}
