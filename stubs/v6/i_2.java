// Stand-in for Google Play services' Task (com.google.android.gms.tasks.Task) under its shrunk name: k(type) is getResult(type).
package v6;

public abstract class i_2<TResult> extends com.google.android.gms.tasks.Task<TResult> {
    /** The result; a failure of the given type is thrown as is. */
    public abstract <X extends Throwable> TResult k(Class<X> exceptionType) throws X;

    /** Whether the task has a result. */
    public boolean isSuccessful() {
        return getException() == null;
    }

    /** The result; a failure comes wrapped in a RuntimeException. */
    public TResult getResult() {
        try {
            return k(Exception.class);
        } catch (Exception e) {
            // A plain RuntimeException here; Play services' getResult throws
            // RuntimeExecutionException for a failed task.
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    /** The failure, or null when the task has a result. */
    public Exception getException() {
        try {
            k(Exception.class);
            return null;
        } catch (Exception e) {
            return e;
        }
    }
}
