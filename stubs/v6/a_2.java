// Stand-in for Google Play services' Continuation (com.google.android.gms.tasks.Continuation) under its shrunk name.
package v6;

public interface a_2<TResult, TContinuationResult> {
    /** Its callers name the one method j and then; each calls the other, so an implementation overrides either. */
    default TContinuationResult j(i_2<TResult> task) throws Exception {
        return then(task);
    }

    /**
     * Overriding neither recurses until StackOverflowError.
     */
    default TContinuationResult then(i_2<TResult> task) throws Exception {
        return j(task);
    }
}
