// Stand-in for the VPN SDK's preferences store over Android SharedPreferences (shrunk name r_2).
package com.anchorfree.sdk;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class r_2 implements q_2 {
    public final SharedPreferences prefs;

    public r_2(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public long a(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    @Override
    public String e(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    @Override
    public b_2 b() {
        return new b_2();
    }

    /** The editor: strings and longs to put, and in c the keys to remove; a() writes both at once. */
    public class b_2 implements q_2.a_2 {
        private final Map<String, String> strings = new LinkedHashMap<>();
        private final Map<String, Long> longs = new LinkedHashMap<>();
        public final Collection<String> c = new ArrayList<>();

        public b_2 c(String key, String value) {
            strings.put(key, value);
            return this;
        }

        public b_2 b(String key, long value) {
            longs.put(key, value);
            return this;
        }

        /** c, b and a under the names other callers use. */
        public b_2 putString(String key, String value) {
            return c(key, value);
        }

        public b_2 putLong(String key, long value) {
            return b(key, value);
        }

        public void apply() {
            a();
        }

        /** Commits: the removals first, then the puts. */
        public void a() {
            SharedPreferences.Editor editor = prefs.edit();
            for (String key : c) {
                editor.remove(key);
            }
            for (Map.Entry<String, String> entry : strings.entrySet()) {
                editor.putString(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, Long> entry : longs.entrySet()) {
                editor.putLong(entry.getKey(), entry.getValue());
            }
            editor.commit();
        }
    }
}
