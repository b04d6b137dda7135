/*
 * Continuation that relays a finished task's outcome to a SessionCallback. The mode decides
 * whether a null result is checked, whether errors are rethrown and which value is returned. Two
 * modes instead hand the whole task to static helpers of the imported credentials source classes.
 * Errors reach the callback as VpnException, and rethrown ones leave run unchanged through
 * sneakyThrow.
 */
package app.vpn.tasks2;

import com.anchorfree.sdk.HydraCredentialsSource;
import com.northghost.caketube.CaketubeCredentialsSource;

import java.util.Objects;

public final class ResultCallbackTask implements tasks.Continuation {

    // Selects which of the merged handler bodies runs.
    public final int mode;

    public final callbacks.SessionCallback callback;

    public ResultCallbackTask(callbacks.SessionCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }


    @Override
    public final Object run(tasks.Task task) {
        try {
            switch (this.mode) {
                // Mode 0 rethrows after onError. A null result throws NullPointerException outside
                // any onError call, so the callback hears nothing in that case.
                case 0: {
                    if (task.isFaulted()) {
                        callback.onError(errors.VpnException.cast(task.getError()));
                        throw task.getError();
                    }
                    Object result = task.getResult();
                    Objects.requireNonNull(result, (String) null);
                    callback.onSuccess(result);
                    return task.getResult();
                }
                case 1:
                    return HydraCredentialsSource.f(this.callback, task);
                case 2: {
                    logging.Logger2 logger = source.DataSource.LOGGER;
                    // Mode 2 reports either outcome and returns null, so failures do not
                    // propagate.
                    if (task.isFaulted()) {
                        callback.onError(errors.VpnException.cast(task.getError()));
                    } else {
                        payload.ResultPayload result = (payload.ResultPayload) task.getResult();
                        Objects.requireNonNull(result, (String) null);
                        callback.onSuccess(result);
                    }
                    return null;
                }
                case 3: {
                    // Mode 3 sends a fault, a null result and an exception thrown by onSuccess
                    // itself to onError, then rethrows.
                    try {
                        if (task.isFaulted()) {
                            throw task.getError();
                        }
                        Object result = task.getResult();
                        Objects.requireNonNull(result, (String) null);
                        callback.onSuccess(result);
                    } catch (Throwable th) {
                        callback.onError(errors.VpnException.cast(th));
                        throw th;
                    }
                    return task.getResult();
                }
                case 4: {
                    try {
                        if (task.isFaulted()) {
                            throw task.getError();
                        }
                        // Mode 4 differs from mode 3 only in passing a null result on to onSuccess
                        // unchecked.
                        callback.onSuccess(task.getResult());
                    } catch (Throwable th) {
                        callback.onError(errors.VpnException.cast(th));
                        throw th;
                    }
                    return task.getResult();
                }
                default:
                    // Every mode above 4 lands here.
                    return CaketubeCredentialsSource.a(this.callback, task);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
