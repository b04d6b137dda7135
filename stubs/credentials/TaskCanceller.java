// Stand-in for the VPN SDK's cancellation action: cancels the wrapped task unless it has already finished.
package credentials;

import app.multi.TaggedWrapper;
import tasks.Task;

public class TaskCanceller implements Runnable {
    public final TaggedWrapper wrapper;
    public final int kind;

    public TaskCanceller(TaggedWrapper wrapper, int kind) {
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Task) wrapper.payload).trySetCancelled();
    }
}
