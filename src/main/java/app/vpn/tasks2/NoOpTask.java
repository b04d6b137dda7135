package app.vpn.tasks2;

public final class NoOpTask implements tasks.Continuation {

    /**
     * The handler keeps no state, so this one shared instance is enough.
     */
    public static final NoOpTask INSTANCE = new NoOpTask();


    @Override
    public final Object run(tasks.Task task) {
        // Only touches the SDK logger; the task's outcome is ignored.
        logging.Logger2 logger = com.anchorfree.sdk.w_2.g;
        return null;
    }
}
