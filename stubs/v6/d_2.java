// Stand-in for Google Play services' OnCompleteListener (com.google.android.gms.tasks.OnCompleteListener) under its shrunk name.
package v6;

public interface d_2<TResult> {
    void h(i_2<TResult> task);
}
