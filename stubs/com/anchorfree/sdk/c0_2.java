// Stand-in for the VPN SDK's session config reader (shrunk name c0_2): objects stored by key, among them the connection config a start's extras name and the transport configs by id.
package com.anchorfree.sdk;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.vpn.tasks2.ConnectionConfig;

public class c0_2 {
    /** The extra that holds the key of a start's connection config. */
    public static final String EXTRA_CONFIG = "extra:config";

    public final Store a = new Store();

    /** The connection config stored under the key the extras hold; null when there is none. */
    public ConnectionConfig c(Bundle extras) {
        return a.c(extras.getString(EXTRA_CONFIG), ConnectionConfig.class);
    }

    /** Objects by key. */
    public static class Store {
        private final Map<String, Object> values = new ConcurrentHashMap<>();

        public void put(String key, Object value) {
            values.put(key, value);
        }

        /** The object stored under the key, or null for a missing key. */
        public <T> T c(String key, Class<T> type) {
            return key == null ? null : type.cast(values.get(key));
        }
    }
}
