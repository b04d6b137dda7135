// Stand-in for the VPN SDK's tracker (its analytics, a service that can't be had): keeps each event it is given, in order; the app's delegate gets the events the SDK names.
package app.vpn.tasks;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Tracker {
    /** The events tracked so far. */
    public final List<Object> events = new CopyOnWriteArrayList<>();

    /** Tracks the event. */
    public void a(Object event) {
        events.add(event);
    }

    /** Sends an event with its parameters. */
    public interface TrackerDelegate {
        void track(String event, Bundle params);
    }
}
