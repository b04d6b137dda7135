// Stand-in for the VPN SDK's connection-end report: logs the session, the error and the network statuses through the reporter.
package app.vpn.tasks2;

import java.util.List;
import java.util.concurrent.Callable;

import app.vpn.tasks.ReportContext;
import app.vpn.tasks.StopNotifier;
import vpn.client.NetworkStatus;

public class ReportTask implements Callable<Object> {
    public final StopNotifier reporter;
    public final ReportContext context;
    public final Exception error;
    public final List<NetworkStatus> statuses;

    public ReportTask(StopNotifier reporter, ReportContext context, Exception error, List<NetworkStatus> statuses) {
        this.reporter = reporter;
        this.context = context;
        this.error = error;
        this.statuses = statuses;
    }

    @Override
    public Object call() {
        StringBuilder report = new StringBuilder("Connection end of ").append(context.sessionId)
                .append(", error: ").append(error);
        for (NetworkStatus status : statuses) {
            report.append(", ").append(status.check).append('=').append(status.status);
        }
        reporter.logger.info(report.toString());
        return null;
    }
}
