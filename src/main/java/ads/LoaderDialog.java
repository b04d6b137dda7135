package ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;

import app.multi.AppDialog;
import us.zentetro.vpnmaster.vpnforpubg.R;

/**
 * A single loader dialog shared across the process through getInstance.
 */
public class LoaderDialog {
    public static LoaderDialog myObj;
    public AppDialog dialog;

    public static LoaderDialog getInstance() {
        if (myObj == null) {
            myObj = new LoaderDialog();
        }
        return myObj;
    }

    public void show(Activity activity) {
        Dialog dialog2 = this.dialog;
        // A new dialog is built only when none is showing, so repeated show calls don't stack
        // dialogs.
        if (dialog2 == null || !dialog2.isShowing()) {
            this.dialog = new AppDialog(activity, 0);
            // 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView.
            this.dialog.requestFeature(1);
            this.dialog.setContentView(R.layout.loader_dialog);
            // Not cancelable, so the user cannot close it with back or an outside tap; hide()
            // dismisses it.
            this.dialog.setCancelable(false);
            Window window = this.dialog.getWindow();
            // -2 is WRAP_CONTENT in both directions. The transparent background leaves only the
            // layout visible.
            window.setLayout(-2, -2);
            window.setBackgroundDrawable(new ColorDrawable(0));
            this.dialog.show();
        }
    }

    public void hide() {
        // Exceptions thrown while dismissing are caught and printed, so hide never throws.
        try {
            Dialog dialog2 = this.dialog;
            if (dialog2 == null) {
                Log.w("msg", "");
            } else if (dialog2.isShowing()) {
                this.dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
