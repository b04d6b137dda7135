// Stand-in for Firebase Crashlytics' report reference: the report a send was for.
package data;

public class Reference {
    public final String reportId;

    public Reference(String reportId) {
        this.reportId = reportId;
    }
}
