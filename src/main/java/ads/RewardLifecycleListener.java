package ads;

/**
 * Reward hooks. The callback classes report a closed ad as onFailed and a failed show as
 * onDismissed, the same as no ad at all.
 */
public interface RewardLifecycleListener {
    void onShown();
    void onDismissed();
    void onFailed();
    void onClosedWithReward();
}
