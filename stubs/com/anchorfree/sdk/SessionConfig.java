// Stand-in for the VPN SDK's session config: where a VPN session goes (virtual location), why it starts, and which apps it covers.
package com.anchorfree.sdk;

import vpnconfig.AppPolicy;

public class SessionConfig {
    private final String virtualLocation;
    private String reason;
    private final AppPolicy appPolicy;
    /** The name of the transport config to connect with; null for the default. */
    private String transport;
    /** Whether the tunnel stays up while the VPN reconnects; no caller here asks for it. */
    private boolean keepVpnOnReconnect;

    public SessionConfig(String virtualLocation, String reason, AppPolicy appPolicy) {
        this.virtualLocation = virtualLocation;
        this.reason = reason;
        this.appPolicy = appPolicy;
    }

    public SessionConfig(String virtualLocation, String reason, AppPolicy appPolicy, String transport) {
        this(virtualLocation, reason, appPolicy);
        this.transport = transport;
    }

    public String getTransport() {
        return transport;
    }

    public boolean isKeepVpnOnReconnect() {
        return keepVpnOnReconnect;
    }

    public String getVirtualLocation() {
        return virtualLocation;
    }

    public String getReason() {
        return reason;
    }

    public AppPolicy getAppPolicy() {
        return appPolicy;
    }

    /** A restart for another cause keeps the config under the new reason. */
    public void updateReason(String reason) {
        this.reason = reason;
    }
}
