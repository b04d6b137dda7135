// Stand-in for Google Play services' TaskCompletionSource (com.google.android.gms.tasks.TaskCompletionSource) under its shrunk name: a is the task it completes.
package v6;

public class j_2<TResult> {
    /** Not complete: reading its result fails, as the real task's getResult does. */
    public final i_2<TResult> a = new i_2<TResult>() {
        @Override
        public <X extends Throwable> TResult k(Class<X> exceptionType) {
            throw new IllegalStateException("Task is not yet complete");
        }
    };
}
