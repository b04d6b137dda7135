// Stand-in for Google Play services' Tasks (com.google.android.gms.tasks.Tasks) under its shrunk name: e(result) is forResult.
package v6;

public final class l_2 {
    /** A task that has already succeeded with the given result. */
    public static <TResult> i_2<TResult> e(final TResult result) {
        return new i_2<TResult>() {
            @Override
            public <X extends Throwable> TResult k(Class<X> exceptionType) {
                return result;
            }
        };
    }
}
