// Stand-in for androidx.activity's ActivityResultCallback: told the result an activity returned.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
