// Stand-in for androidx's ConstraintLayout: a FrameLayout that lays its children out by their gravity.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    /**
     * Constraint attributes are ignored here; androidx's ConstraintLayout positions children by
     * them.
     */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
