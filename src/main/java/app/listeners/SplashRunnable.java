/*
 * Deferred navigation out of the splash screen, chosen by kind code. Kind 0 opens the traffic
 * screen marked as not manually connected and without a back stack; any other kind opens the main
 * screen. Both first cancel the activity's pending runnable on its handler, then finish the splash
 * so back does not return to it. The runnable field must be set first, or a Kotlin
 * uninitialized-property exception is thrown.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;
import us.zentetro.vpnmaster.vpnforpubg.activities.MainActivity;
import us.zentetro.vpnmaster.vpnforpubg.activities.SplashActivity;
import us.zentetro.vpnmaster.vpnforpubg.activities.TrafficActivity;

public final class SplashRunnable implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public SplashRunnable(SplashActivity splashActivity, int kind) {
        this.kind = kind;
        this.activity = splashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SplashActivity splashActivity = this.activity;
                Handler handler = splashActivity.handler;
                Runnable runnable = splashActivity.runnable;
                if (runnable != null) {
                    // Removing the pending runnable keeps it from firing after the splash has
                    // already moved on.
                    handler.removeCallbacks(runnable);
                    Intent intent = new Intent(splashActivity, TrafficActivity.class);
                    // Both extras are false: the connection is marked as not manual, and the
                    // traffic screen is told it has no back stack.
                    intent.putExtra("isManualConnect", false);
                    intent.putExtra("hasBackStack", false);
                    splashActivity.startActivity(intent);
                    splashActivity.finish();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("runnable");
                throw null;

            default:
                Handler handler2 = this.activity.handler;
                Runnable runnable2 = this.activity.runnable;
                if (runnable2 != null) {
                    handler2.removeCallbacks(runnable2);
                    this.activity.startActivity(new Intent(this.activity, MainActivity.class));
                    this.activity.finish();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("runnable");
                throw null;
        }
    }
}
