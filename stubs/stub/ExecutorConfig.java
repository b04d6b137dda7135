// Stand-in for gRPC stub's call executor settings: the executor blocking stubs run calls on, and its kind.
package stub;

import java.util.concurrent.Executor;

import tasks.Task;

public final class ExecutorConfig {
    public static final Executor EXECUTOR = Task.BACKGROUND_EXECUTOR;

    public enum Kind {
        ASYNC
    }
}
