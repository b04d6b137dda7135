// Stand-in for the VPN SDK's remote config repository of one carrier: the partner config last stored for the carrier.
package com.anchorfree.sdk;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.concurrent.Executor;

import i2.RemoteConfigResponse;
import logging.Logger2;
import tasks.Task;

public class RemoteConfigRepository {
    public static final Logger2 e = new Logger2("RemoteConfigRepository");

    public final String b;
    public final u_2 c;
    public final Gson gson;
    /** Runs the repository's writes. */
    public final Executor d = Task.BACKGROUND_EXECUTOR;

    public RemoteConfigRepository(u_2 storage, Gson gson, String carrier) {
        this.c = storage;
        this.gson = gson;
        this.b = carrier;
    }

    /** The stored config, or null when none is stored. */
    public RemoteConfigResponse b() {
        String json = c.a.e(c.a(b, "pref:config:remote"), "");
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, RemoteConfigResponse.class);
    }
}
