// Stand-in for the VPN SDK's remote config repository of one carrier: the partner config last stored for the carrier.
package com.anchorfree.sdk;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import i2.RemoteConfigResponse;
import logging.Logger2;
import tasks.Task;

public class RemoteConfigRepository {
    public static final Logger2 e = new Logger2("RemoteConfigRepository");

    public final String b;
    public final u_2 c;
    /** e, b and c under the names other callers use. */
    public static final Logger2 LOGGER = e;
    public final String carrier;
    public final u_2 storage;
    public final Gson gson;
    /** Runs the repository's writes. */
    public final Executor d = Task.BACKGROUND_EXECUTOR;

    public RemoteConfigRepository(u_2 storage, Gson gson, String carrier) {
        this.c = storage;
        this.gson = gson;
        this.b = carrier;
        this.carrier = carrier;
        this.storage = storage;
    }

    /** The stored config, or null when none is stored. */
    public RemoteConfigResponse b() {
        String json = c.a.e(c.a(b, "pref:config:remote"), "");
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, RemoteConfigResponse.class);
    }

    /** b() under the name other callers use. */
    public RemoteConfigResponse getStoredConfig() {
        return b();
    }

    /** The "files" object of the stored config; null when no config, or none with files, is stored. */
    public RemoteConfigLoader.FilesObject getFiles() {
        RemoteConfigResponse config = b();
        if (config == null || TextUtils.isEmpty(config.body)) {
            return null;
        }
        try {
            JSONObject files = new JSONObject(config.body).optJSONObject("files");
            if (files == null) {
                return null;
            }
            Map<String, String> values = new HashMap<>();
            Iterator<String> keys = files.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, files.optString(key));
            }
            return new RemoteConfigLoader.FilesObject(values);
        } catch (JSONException e) {
            return null;
        }
    }
}
