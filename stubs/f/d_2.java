// Stand-in for androidx.viewbinding's ViewBindings under its shrunk name: finds a view among a root's children.
package f;

import android.view.View;
import android.view.ViewGroup;

public final class d_2 {
    private d_2() {
    }

    /** findChildViewById: the first view with this id below one of rootView's direct children. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T b(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup root = (ViewGroup) rootView;
        int count = root.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = root.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
