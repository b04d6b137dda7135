// Stand-in for Google Play services' OnSuccessListener (com.google.android.gms.tasks.OnSuccessListener) under its shrunk name.
package v6;

public interface f_2<TResult> {
    void g(TResult result);
}
