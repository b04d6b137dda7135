/*
 * Continuation that reports a finished task to a RunnableListener, with mode deciding which
 * outcomes reach the listener and whether a failure keeps propagating. Errors are cast to
 * VpnException before being passed on.
 */
package app.vpn.tasks2;

public final class ErrorCallbackTask implements tasks.Continuation {

    // Selects which of the merged handler bodies runs.
    public final int mode;

    public final callbacks.RunnableListener listener;

    public ErrorCallbackTask(callbacks.RunnableListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }


    @Override
    public final Object run(tasks.Task task) {
        try {
            switch (this.mode) {
                case 0: {
                    // Mode 0 reports either outcome and returns null, so a failure stops here.
                    if (task.isFaulted()) {
                        listener.error(errors.VpnException.cast(task.getError()));
                    } else {
                        listener.complete();
                    }
                    return null;
                }
                case 1: {
                    logging.Logger2 logger = com.anchorfree.sdk.k0_2.h;
                    // Mode 1 calls complete() even when the task failed.
                    listener.complete();
                    return null;
                }
                case 2: {
                    if (task.isFaulted()) {
                        listener.error(errors.VpnException.cast(task.getError()));
                        // After reporting, the failure is thrown on to whatever runs this
                        // continuation.
                        throw task.getError();
                    }
                    listener.complete();
                    return null;
                }
                default: {
                    // The remaining modes report only failures, and success is silent.
                    if (task.isFaulted()) {
                        listener.error(errors.VpnException.cast(task.getError()));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // run declares no checked exceptions, so this lets the error from getError(), or one
            // thrown by the listener, leave unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
