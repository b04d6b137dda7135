// Stand-in for Crashlytics' report with its session id: the session and the file the report is stored in.
package reports;

import java.io.File;

public class CrashReport {
    private final String sessionId;
    private final File reportFile;

    public CrashReport(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public String getSessionId() {
        return sessionId;
    }

    public File getReportFile() {
        return reportFile;
    }
}
