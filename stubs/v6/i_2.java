// Stand-in for Google Play services' Task (com.google.android.gms.tasks.Task) under its shrunk name: k(type) is getResult(type).
package v6;

public abstract class i_2<TResult> {
    /** The result; a failure of the given type is thrown as is. */
    public abstract <X extends Throwable> TResult k(Class<X> exceptionType) throws X;
}
