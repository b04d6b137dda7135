// Stand-in for the VPN SDK's tracker of connection events: keeps each event it is given, in order, and tracks it (as JSON) through the SDK core of its process, when there is one.
package app.vpn.tasks;

import android.os.Bundle;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Tracker {
    /** Writes an event's values (not the extras it carries). */
    private static final Gson JSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            return field.getDeclaredClass() == Bundle.class || field.getDeclaredClass() == Object.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> type) {
            return false;
        }
    }).create();
    /** The events tracked so far. */
    public final List<Object> events = new CopyOnWriteArrayList<>();

    /** Tracks the event: a start event as "connection_start", any other as "connection_end". */
    public void a(Object event) {
        events.add(event);
        com.anchorfree.sdk.k0_2 core;
        try {
            core = com.anchorfree.sdk.k0_2.c();
        } catch (IllegalStateException notInitialized) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("internal_extra_data", JSON.toJson(event));
        core.tracking.track(event instanceof l_2 ? "connection_start" : "connection_end", params);
    }

    /** Sends an event with its parameters. */
    public interface TrackerDelegate {
        void track(String event, Bundle params);
    }
}
