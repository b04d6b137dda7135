// Stand-in for Firebase Crashlytics' completion source: completes its task with a result, or fails it with an error.
package completion;

import app.multi.TaggedWrapper;
import tasks.Task;

public class CompletionSource {
    private final TaggedWrapper source = new TaggedWrapper(3);

    public void setResult(Object result) {
        source.trySetResult(result);
    }

    public void setError(Exception error) {
        source.trySetException(error);
    }

    public Task getTask() {
        return (Task) source.payload;
    }
}
