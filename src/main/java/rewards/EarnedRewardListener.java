/*
 * Passes a rewarded ad's earn event to whichever manager showed that ad. Each constructor sets
 * exactly one of manager and loadManager. On reward, the listener reads that manager's
 * rewardCallback at call time and does nothing if it is null.
 */
package rewards;

import ads.AdManager;
import ads.InterstitialManager;
import ads.RewardLifecycleListener;

/**
 * Told by a showing rewarded video that the user earned the reward. It hands the reward to the
 * listener of the manager that showed the ad, as onClosedWithReward; the ad's own dismissal still
 * reaches that listener afterwards.
 */
public class EarnedRewardListener implements s4.OnUserEarnedRewardListener {
    public final AdManager manager;
    public final InterstitialManager loadManager;

    public EarnedRewardListener(AdManager manager) {
        this.manager = manager;
        this.loadManager = null;
    }

    public EarnedRewardListener(InterstitialManager loadManager) {
        this.manager = null;
        this.loadManager = loadManager;
    }

    @Override
    public void onUserEarnedReward(h5.RewardItem reward) {
        // The constructor argument must not be null: with both fields null, this line throws
        // NullPointerException.
        RewardLifecycleListener listener = manager != null ? manager.rewardCallback : loadManager.rewardCallback;
        if (listener != null) {
            listener.onClosedWithReward();
        }
    }
}
