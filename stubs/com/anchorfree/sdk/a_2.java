// Stand-in for the VPN SDK's partner-API token store of one carrier (shrunk name a_2): the access token the last login saved.
package com.anchorfree.sdk;

public class a_2 {
    public final q_2 prefs;
    public final String carrierId;

    public a_2(q_2 prefs, String carrierId) {
        this.prefs = prefs;
        this.carrierId = carrierId;
    }

    /** The stored access token, or "" before any login. */
    public String a() {
        return prefs.e(String.format("%s:%s", "hydra_login_token", carrierId), "");
    }
}
