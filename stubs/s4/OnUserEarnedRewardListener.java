// Stand-in for the mobile ads SDK's OnUserEarnedRewardListener: told when a rewarded ad grants its reward.
package s4;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(h5.RewardItem reward);
}
