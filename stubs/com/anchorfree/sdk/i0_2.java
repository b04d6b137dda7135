// Stand-in for the VPN SDK's config storage (shrunk name i0_2): the preferences the SDK config is kept in, its JSON converter, and the listeners told when the stored config changes.
package com.anchorfree.sdk;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import tasks.Task;

public class i0_2 {
    public final a_3 e = new a_3(new Gson());
    public final q_2 d;
    /** d under the name other callers use. */
    public final q_2 prefs;
    public final Gson gson = new Gson();
    /** b under the name other callers use. */
    public final Executor executor;
    /** Runs the config writes, one at a time. */
    public final Executor b = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "sdk-config");
        thread.setDaemon(true);
        return thread;
    });
    /** Told, in order, each time the stored config has changed. */
    public final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    public i0_2(q_2 prefs) {
        this.d = prefs;
        this.prefs = prefs;
        this.executor = b;
    }

    /** c() under the name other callers use. */
    public void onConfigPatched() {
        c();
    }

    /** The session config of the last start (SdkCallable kind 2 stores it); null when none is stored. */
    public Task<SessionConfig> load() {
        return Task.call(() -> {
            String json = d.e("sdk:config:last-start", null);
            return json == null ? null : gson.fromJson(json, SessionConfig.class);
        }, b);
    }

    /** The notification config the app stored (SdkTask kind 3 writes it as a Base64 parcel); null when none is stored. */
    public Task<NotificationConfig> notificationConfig() {
        return Task.call(() -> {
            String encoded = d.e("sdk:config:extra:notification", null);
            if (encoded == null) {
                return null;
            }
            byte[] data = android.util.Base64.decode(encoded, android.util.Base64.DEFAULT);
            android.os.Parcel parcel = android.os.Parcel.obtain();
            try {
                parcel.unmarshall(data, 0, data.length);
                parcel.setDataPosition(0);
                return parcel.readParcelable(NotificationConfig.class.getClassLoader());
            } finally {
                parcel.recycle();
            }
        }, b);
    }

    /** Tells the listeners that the stored config has changed. */
    public void c() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    /** The JSON converter of the stored config. */
    public static class a_3 {
        private final Gson gson;

        public a_3(Gson gson) {
            this.gson = gson;
        }

        public String i(Object value) {
            return gson.toJson(value);
        }
    }
}
