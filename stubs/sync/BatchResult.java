// Stand-in for Firebase Firestore's batch write result: the batch, the stream token, the version of each document, the results of the changes and the commit version.
package sync;

public class BatchResult {
    public final Object batch;
    public final Object streamToken;
    public final Object versions;
    public final Object results;
    public final Object commitVersion;

    public BatchResult(Object batch, Object streamToken, Object versions, Object results, Object commitVersion) {
        this.batch = batch;
        this.streamToken = streamToken;
        this.versions = versions;
        this.results = results;
        this.commitVersion = commitVersion;
    }
}
