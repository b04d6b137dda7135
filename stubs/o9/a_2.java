// Stand-in for Firebase Firestore's ActivityScope under its shrunk name: a(type, fragment, tag) casts a found fragment; d_2 holds the callbacks b_2 runs on stop.
package o9;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;

public final class a_2 {
    private a_2() {
    }

    public static <T> T a(Class<T> type, Object fragment, String tag) {
        if (fragment == null) {
            return null;
        }
        if (!type.isInstance(fragment)) {
            throw new IllegalStateException("Fragment with tag '" + tag + "' is a " + fragment.getClass().getName()
                    + " but should be a " + type.getName());
        }
        return type.cast(fragment);
    }

    /** The callbacks to run when the activity stops. */
    public static class b_2 {
        public final List<Runnable> a = new ArrayList<>();
    }

    /** The fragment that holds the callbacks; F tells whether it is being removed. */
    public static class d_2 extends Fragment {
        public boolean F;
        public final b_2 m0 = new b_2();
    }
}
