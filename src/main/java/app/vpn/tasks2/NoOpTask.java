package app.vpn.tasks2;

public final class NoOpTask implements tasks.TaskHandler {

    /**
     * The handler keeps no state, so this one shared instance is enough.
     */
    public static final NoOpTask INSTANCE = new NoOpTask();


    @Override
    public final Object run(tasks.TaskResult task) {
        // Only touches the SDK logger; the task's outcome is ignored.
        util.Logger2 logger = com.anchorfree.sdk.w_2.g;
        return null;
    }
}
