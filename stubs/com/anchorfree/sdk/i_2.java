// Stand-in for the VPN SDK's credentials cache of one carrier (shrunk name i_2): the last credentials with the request they answered, in the preferences store.
package com.anchorfree.sdk;

import android.text.TextUtils;

import com.google.gson.Gson;

import logging.Logger2;
import servers.ServerInfo;

public class i_2 {
    public static final Logger2 e = new Logger2("CredentialsStore");

    public final q_2 a;
    public final String carrierId;
    private final Gson gson = new Gson();

    public i_2(q_2 prefs, String carrierId) {
        this.a = prefs;
        this.carrierId = carrierId;
    }

    /** The key scoped to this carrier. */
    public String a(String key) {
        return String.format("%s:%s", key, carrierId);
    }

    /** Whether credentials are stored and have not expired (an expiry of 0 never expires). */
    public boolean b() {
        if (TextUtils.isEmpty(a.e(a("com.anchorfree.hydrasdk.credentials.SERVER_INFO"), ""))) {
            return false;
        }
        long expiry = a.a(a("com.anchorfree.hydrasdk.credentials.EXPIRE_TIME"), 0L);
        return expiry == 0L || expiry > System.currentTimeMillis();
    }

    /** The stored credentials, or null. */
    public ServerInfo c() {
        String json = a.e(a("com.anchorfree.hydrasdk.credentials.SERVER_INFO"), "");
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, ServerInfo.class);
    }

    /** Forgets the stored credentials and the request they answered. */
    public void d() {
        r_2.b_2 editor = (r_2.b_2) a.b();
        editor.c.add(a("com.anchorfree.hydrasdk.credentials.SERVER_INFO"));
        editor.c.add(a("com.anchorfree.hydrasdk.credentials.EXPIRE_TIME"));
        editor.c.add(a("com.anchorfree.hydrasdk.credentials.REQ_COUNTRY"));
        editor.c.add(a("com.anchorfree.hydrasdk.credentials.CONNECTION_TYPE"));
        editor.c.add(a("com.anchorfree.hydrasdk.credentials.VERSION"));
        editor.a();
    }
}
