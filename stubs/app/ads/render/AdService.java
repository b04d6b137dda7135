// Stand-in for the mobile ads SDK's ad service (a server that can't be had): loads an ad when given a non-empty unit id, fails the load otherwise, and shows a plain placeholder.
package app.ads.render;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Answers come on the main thread after the call returns, as the real service's do. A shown ad is a
 * plain dialog with a placeholder text that closes itself after SHOW_MILLIS, like a user closing it.
 */
public final class AdService {
    public static final long SHOW_MILLIS = 1000L;
    /** The error code of a load with no unit id (the SDK's "invalid request"). */
    public static final int ERROR_INVALID_REQUEST = 1;

    private AdService() {
    }

    /** Runs onLoaded when unitId is non-empty, onFailed otherwise. */
    public static void load(String unitId, Runnable onLoaded, Runnable onFailed) {
        main().post(unitId != null && !unitId.isEmpty() ? onLoaded : onFailed);
    }

    /**
     * Shows the placeholder on the activity, on the main thread: onShown runs at once, then onEarned
     * (when given) and onDismissed once it closes; onFailed runs instead when the activity can't
     * show it.
     */
    public static void show(Activity activity, String label, Runnable onShown, Runnable onEarned, Runnable onDismissed,
                            Runnable onFailed) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main().post(() -> show(activity, label, onShown, onEarned, onDismissed, onFailed));
            return;
        }
        if (activity == null || activity.isFinishing()) {
            onFailed.run();
            return;
        }
        final Dialog placeholder = new Dialog(activity);
        TextView text = new TextView(activity);
        text.setText(label);
        text.setGravity(Gravity.CENTER);
        text.setPadding(48, 48, 48, 48);
        placeholder.setContentView(text);
        placeholder.show();
        onShown.run();
        main().postDelayed(() -> {
            if (onEarned != null) {
                onEarned.run();
            }
            if (placeholder.isShowing()) {
                placeholder.dismiss();
            }
            onDismissed.run();
        }, SHOW_MILLIS);
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
}
