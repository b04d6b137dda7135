// Stand-in for Google Play services' TaskCompletionSource (com.google.android.gms.tasks.TaskCompletionSource) under its shrunk name: a is the task it completes.
package v6;

public class j_2<TResult> {
    /** Not complete until given its result or failure: reading its result before fails, as the real task's getResult does. */
    public final s_2<TResult> a = new s_2<>();
}
