// Stand-in for the VPN SDK's default captive portal checker: the URL it probes (b); a network without a portal answers it with HTTP 204.
package com.anchorfree.vpnsdk.vpnservice.credentials;

public class DefaultCaptivePortalChecker {
    public final String b;

    public DefaultCaptivePortalChecker(String url) {
        this.b = url;
    }
}
