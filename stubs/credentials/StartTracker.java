// Stand-in for the VPN SDK's session-start tracker: the reporter, where the session's parameters come from, and the cancellation of the report in progress.
package credentials;

import remote.VpnParameters;
import session.SessionReporter;

public class StartTracker {
    public d2.f_2 cancellation = new d2.f_2();
    public final SessionReporter reporter;
    public final Source source;

    public StartTracker(SessionReporter reporter, Source source) {
        this.reporter = reporter;
        this.source = source;
    }

    /** Holds the parameters of the session being started. */
    public static class Source {
        public volatile VpnParameters parameters;
    }
}
