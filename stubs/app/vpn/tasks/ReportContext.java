// Stand-in for the VPN SDK's context of a connection report: the session it reports on.
package app.vpn.tasks;

public class ReportContext {
    public final String sessionId;

    public ReportContext(String sessionId) {
        this.sessionId = sessionId;
    }
}
