// Stand-in for the VPN SDK's captive portal check of a start: the error it reports when a captive portal blocks the network, and the probe that checks for one.
package com.anchorfree.vpnsdk.reconnect;

import android.content.Context;
import android.os.Bundle;

import app.vpn.tasks2.ConnectionConfig;
import errors.VpnException;
import m3.CaptivePortalCallback;
import vpn.client.Dispatcher;

public class SDKCaptivePortalChecker {
    public final Probe portalProbe;

    public SDKCaptivePortalChecker(Probe portalProbe) {
        this.portalProbe = portalProbe;
    }

    /** The error of a network behind a captive portal. */
    public VpnException captivePortalError(Bundle extras, ConnectionConfig config, Throwable cause) {
        return new VpnException("Captive portal detected", cause);
    }

    /** Checks the network for a captive portal; the callback is told the outcome. */
    public interface Probe {
        void check(Context context, Dispatcher dispatcher, CaptivePortalCallback callback, Bundle extras);
    }
}
