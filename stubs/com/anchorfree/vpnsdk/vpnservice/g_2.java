// Stand-in for the VPN SDK's service binder (shrunk name g_2): the service its calls go to, and the logger for calls that fail.
package com.anchorfree.vpnsdk.vpnservice;

import logging.Logger2;

public class g_2 {
    public final AFVpnService v;
    /** v under the other name its callers use. */
    public final AFVpnService vpnService;
    public final Logger2 x = new Logger2("VpnServiceBinder");

    public g_2(AFVpnService service) {
        this.v = service;
        this.vpnService = service;
    }
}
