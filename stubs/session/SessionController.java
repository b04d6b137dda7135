// Stand-in for the VPN SDK's session controller: the executor that runs the session's end reporting.
package session;

import java.util.concurrent.Executor;

public class SessionController {
    public final Executor scheduler;

    public SessionController(Executor scheduler) {
        this.scheduler = scheduler;
    }
}
