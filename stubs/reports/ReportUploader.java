// Stand-in for Crashlytics' report uploader; no member of it is called.
package reports;

public class ReportUploader {
}
