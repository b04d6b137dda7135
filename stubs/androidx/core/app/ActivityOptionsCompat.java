// Stand-in for androidx.core's ActivityOptionsCompat: options for starting an activity, as a Bundle.
package androidx.core.app;

import android.os.Bundle;

public class ActivityOptionsCompat {
    protected ActivityOptionsCompat() {
    }

    /** The options as the Bundle startActivity takes; the plain options carry none. */
    public Bundle toBundle() {
        return null;
    }
}
