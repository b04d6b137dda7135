// Stand-in for the mobile ads SDK's RewardItem: the reward a rewarded ad grants.
package h5;

public class RewardItem {
    public final String type;
    public final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
