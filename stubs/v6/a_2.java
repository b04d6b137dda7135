// Stand-in for Google Play services' Continuation (com.google.android.gms.tasks.Continuation) under its shrunk name.
package v6;

public interface a_2<TResult, TContinuationResult> {
    TContinuationResult j(i_2<TResult> task) throws Exception;
}
