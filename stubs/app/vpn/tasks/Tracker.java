// Stand-in for the VPN SDK's tracker: the delegate that sends each tracked event on (the app's analytics).
package app.vpn.tasks;

import android.os.Bundle;

public class Tracker {
    /** Sends an event with its parameters. */
    public interface TrackerDelegate {
        void track(String event, Bundle params);
    }
}
