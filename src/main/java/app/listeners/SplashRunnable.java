package app.listeners;

import android.content.Intent;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;
import us.zentetro.vpnmaster.vpnforpubg.activities.MainActivity;
import us.zentetro.vpnmaster.vpnforpubg.activities.SplashActivity;
import us.zentetro.vpnmaster.vpnforpubg.activities.TrafficActivity;

/**
 * Both kinds cancel the pending runnable and then leave the splash: kind 0 goes to
 * TrafficActivity, and other kinds go to MainActivity.
 */
public final class SplashRunnable implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public SplashRunnable(SplashActivity splashActivity, int i) {
        this.kind = i;
        this.activity = splashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SplashActivity this$0 = this.activity;

                Handler handler = this$0.handler;
                Runnable runnable = this$0.runnable;
                if (runnable != null) {
                    // Removing the runnable first keeps the splash timer from firing a second
                    // navigation.
                    handler.removeCallbacks(runnable);
                    Intent intent = new Intent(this$0, TrafficActivity.class);
                    // Opened as not manual and without a back stack, unlike the path through
                    // TrafficNavigationCallback.
                    intent.putExtra("isManualConnect", false);
                    intent.putExtra("hasBackStack", false);
                    this$0.startActivity(intent);
                    // Finishing removes the splash so back does not return to it.
                    this$0.finish();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("runnable");
                throw null;

            default:
                SplashActivity this$02 = this.activity;

                Handler handler2 = this$02.handler;
                Runnable runnable2 = this$02.runnable;
                if (runnable2 != null) {
                    handler2.removeCallbacks(runnable2);
                    this$02.startActivity(new Intent(this$02, MainActivity.class));
                    this$02.finish();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("runnable");
                throw null;
        }
    }
}
