// Stand-in for androidx.appcompat's AppCompatDialog under its shrunk name: an android.app.Dialog.
package app.multi;

import android.app.Dialog;
import android.content.Context;

public class AppDialog extends Dialog {
    public AppDialog(Context context, int theme) {
        super(context, theme);
    }

    /** supportRequestWindowFeature: asks the window for a feature such as Window.FEATURE_NO_TITLE. */
    public boolean requestFeature(int featureId) {
        // Calls Dialog.requestWindowFeature directly, while AppCompatDialog's
        // supportRequestWindowFeature goes through its AppCompatDelegate.
        return requestWindowFeature(featureId);
    }
}
