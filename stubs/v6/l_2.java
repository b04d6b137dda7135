// Stand-in for Google Play services' Tasks (com.google.android.gms.tasks.Tasks) under its shrunk name: e(result) is forResult.
package v6;

import java.util.concurrent.ExecutionException;

public final class l_2 {
    /** await: the result of a completed task; a failure comes wrapped in an ExecutionException. */
    public static <TResult> TResult a(i_2<TResult> task) throws ExecutionException, InterruptedException {
        // Never waits: an unfinished task gives ExecutionException here, whereas Play services'
        // await blocks until it completes.
        try {
            return task.k(Exception.class);
        } catch (Exception e) {
            throw new ExecutionException(e);
        }
    }

    /** A task that has already succeeded with the given result. */
    public static <TResult> i_2<TResult> e(final TResult result) {
        return new i_2<TResult>() {
            @Override
            public <X extends Throwable> TResult k(Class<X> exceptionType) {
                return result;
            }
        };
    }

    /** e under the name other callers use. */
    public static <TResult> i_2<TResult> forResult(TResult result) {
        return e(result);
    }
}
