// Stand-in for the VPN SDK's session-state step: after the reporter's state is fetched, the fetch's outcome passes on.
package session;

import tasks.Continuation;
import tasks.Task;

public class SessionReporterStep implements Continuation {
    public final SessionReporter reporter;
    public final int kind;

    public SessionReporterStep(SessionReporter reporter, int kind) {
        this.reporter = reporter;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return task;
    }
}
