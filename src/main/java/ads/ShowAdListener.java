/*
 * Wraps a reward listener. Shown, failed and reward-close events go straight to the delegate, but
 * a dismissal is not forwarded: it starts loading the next rewarded video for the same activity
 * and delegate.
 */
package ads;

import android.app.Activity;

import us.zentetro.vpnmaster.vpnforpubg.admanager.AdController;

public class ShowAdListener implements RewardLifecycleListener {

    public final RewardLifecycleListener delegate;
    public final Activity activity;

    public ShowAdListener(AdController adController,
            RewardLifecycleListener delegate,
            Activity activity) {
        this.delegate = delegate;
        this.activity = activity;
    }

    @Override public void onClosedWithReward() { delegate.onClosedWithReward(); }

    @Override public void onShown() {
        delegate.onShown();
    }

    @Override public void onFailed() {
        delegate.onFailed();
    }

    @Override public void onDismissed() {
        InterstitialManager.getInstance().loadRewardedVideo(this.activity, delegate, true );
    }
}
