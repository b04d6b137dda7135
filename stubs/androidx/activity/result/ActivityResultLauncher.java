// Stand-in for androidx.activity's ActivityResultLauncher: starts an activity whose result goes to a callback.
package androidx.activity.result;

import androidx.core.app.ActivityOptionsCompat;

public abstract class ActivityResultLauncher<I> {
    public void launch(I input) {
        launch(input, null);
    }

    /** null launches without options. */
    public abstract void launch(I input, ActivityOptionsCompat options);

    public abstract void unregister();
}
