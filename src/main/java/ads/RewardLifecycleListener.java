package ads;

/**
 * Reward hooks. Which event fires on dismissal versus show failure depends on the calling callback
 * class.
 */
public interface RewardLifecycleListener {
    void onShown();
    void onDismissed();
    void onFailed();
    void onClosedWithReward();
}
