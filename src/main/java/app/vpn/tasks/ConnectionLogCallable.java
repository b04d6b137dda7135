/*
 * Builds one event object from the exception, connection details, serialized request, counters,
 * extras and session fields captured by the constructor, then hands it to the tracker's g sink and
 * returns it. All inputs are fixed at construction. The only values read from the tracker at call
 * time come from tracker.e.
 */
package app.vpn.tasks;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.Callable;

import o3.k_2;

import org.json.JSONArray;

/**
 * Builds the connection start tracking event from the captured state and hands it to the tracker.
 */
public final class ConnectionLogCallable implements Callable {
    public final Exception error;
    public final f_2 tracker;
    public final Bundle extras;
    public final k_2 sessionInfo;
    public final app.vpn.ipc.ConfigStore request;
    public final r3.a_2 counters;
    public final List details;
    public final NetworkTester jsonConverter;

    @Override
    public final Object call() {
        // The exception is concatenated into the message, so a null error is logged as the text
        // "null".
        this.tracker.a.a("Tracking connection start details with exception " + this.error);
        l_2 event = new l_2();
        // Only a non-empty details list fills y, o and j. With an empty list those fields keep
        // whatever a new l_2 starts with.
        if (!this.details.isEmpty()) {
            event.y = k3.d_2.a(this.details);
            event.o = k3.d_2.c(this.details);
            event.j = k3.d_2.b(this.details);
        }

        // jsonConverter turns the request into a JSONArray, and w stores its string form.
        JSONArray array = this.jsonConverter.b(this.request).a();
        int state = this.tracker.e.b();
        event.x = this.sessionInfo.v;
        event.w = array.toString();
        event.v(this.error);
        event.g = this.counters.u;
        event.d = this.counters.v;
        event.x(this.extras);
        event.t_3 = this.tracker.e.c();
        event.n = state;
        event.c = this.sessionInfo.c;
        event.p = this.sessionInfo.p;
        event.u = this.sessionInfo.u;
        event.s = this.sessionInfo.s;
        event.k = this.sessionInfo.k;
        event.f_4 = this.sessionInfo.f_4;
        event.l = this.sessionInfo.l;
        event.m = this.sessionInfo.m;
        // The sink receives the same instance that call() returns, so the caller's result matches
        // what was handed off.
        this.tracker.g.a(event);
        return event;
    }

    public ConnectionLogCallable(
            final f_2 tracker,
            final Exception error,
            final List details,
            final NetworkTester jsonConverter,
            final app.vpn.ipc.ConfigStore request,
            final k_2 sessionInfo,
            final r3.a_2 counters,
            final Bundle extras
    ) {
        this.tracker = tracker;
        this.error = error;
        this.details = details;
        this.jsonConverter = jsonConverter;
        this.request = request;
        this.sessionInfo = sessionInfo;
        this.counters = counters;
        this.extras = extras;
    }
}
