/*
 * Callback for InterstitialManager.rewardedAd: a clears the slot and reports onFailed, b
 * dismisses, and c reports onShown.
 */
package ads;

public class RewardLoadCallback extends s4.j_2 {
    public final InterstitialManager manager;

    public RewardLoadCallback(InterstitialManager manager) {
        this.manager = manager;
    }
    @Override public void a() {
        manager.rewardedAd = null;
        if (manager.rewardCallback != null) {
            manager.rewardCallback.onFailed();
            manager.rewardCallback = null;
        }
    }

    /**
     * Keeps the listener so a can still report to it.
     */
    @Override public void c() {
        if (manager.rewardCallback != null) manager.rewardCallback.onShown();
    }
    @Override public void b(s4.a_2 error) {
        manager.dismissRewardCallback();
    }
}
