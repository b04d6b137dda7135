// Stand-in for Google Play services' SuccessContinuation under its shrunk name: maps a task's result to the next task.
package gtasks;

public interface Mapper<TResult, TContinuationResult> {
    v6.i_2<TContinuationResult> map(TResult result) throws Exception;
}
