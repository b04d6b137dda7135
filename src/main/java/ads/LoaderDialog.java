/*
 * Shows and hides one shared, non-cancelable loading dialog. getInstance lazily creates the single
 * holder, show builds a borderless dialog from the loader layout, and hide dismisses it, so
 * callers pair show with hide on the same instance.
 */
package ads;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import app.multi.AppDialog;
import us.zentetro.vpnmaster.vpnforpubg.R;

public class LoaderDialog {
    public static LoaderDialog instance;
    public AppDialog dialog;

    public static LoaderDialog getInstance() {
        if (instance == null) {
            instance = new LoaderDialog();
        }
        return instance;
    }

    public void show(Activity activity) {
        // A new dialog is built only when none exists or the previous one is no longer showing, so
        // repeated show calls while it is visible do not stack dialogs.
        if (this.dialog == null || !this.dialog.isShowing()) {
            this.dialog = new AppDialog(activity, 0);
            // It has to be requested before setContentView.
            this.dialog.requestFeature(Window.FEATURE_NO_TITLE);
            this.dialog.setContentView(R.layout.loader_dialog);
            this.dialog.setCancelable(false);
            Window window = this.dialog.getWindow();
            // The transparent background leaves only the layout visible.
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.dialog.show();
        }
    }

    public void hide() {
        try {
            // Calling hide before any show only logs a warning, and errors during dismissal are
            // printed instead of thrown.
            if (this.dialog == null) {
                Log.w("msg", "");
            } else if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
