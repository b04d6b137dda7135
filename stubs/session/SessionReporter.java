// Stand-in for the VPN SDK's session reporter (analytics of VPN session starts and ends): keeps the reports it is given, in order.
package session;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import remote.VpnParameters;
import tasks.CancellationSignal;
import tasks.Task;

public class SessionReporter {
    public final State state = new State();
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "session-reporter");
        thread.setDaemon(true);
        return thread;
    });
    /** The reports made so far: "start:" or "end:" with the session name or error. */
    public final List<String> reports = new CopyOnWriteArrayList<>();

    /** The state of the session with the id. */
    public Task<State> fetch(String id, Object unused) {
        return Task.forResult(state);
    }

    public Task<Void> report(String name, VpnParameters parameters, Bundle extras, Exception error) {
        reports.add("start:" + name + (error == null ? "" : " " + error));
        return Task.forResult(null);
    }

    /** Ends the report unless the report was cancelled since. */
    public Task<Void> finish(Exception error, VpnParameters parameters, Bundle extras, CancellationSignal signal) {
        if (signal != null && signal.isCancellationRequested()) {
            return Task.cancelled();
        }
        reports.add("end:" + error);
        return Task.forResult(null);
    }

    /** The session being reported. */
    public static class State {
        public volatile String id = "";
    }
}
