package ads;

/**
 * Show listener for AdManager's rewarded video. It reports to manager.rewardCallback.
 */
public class RewardCallback extends s4.j_2 {
    public final AdManager manager;

    public RewardCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void b(s4.a_2 error) {
        // Ad failed to show
        if (manager.rewardCallback != null) {
            // On b the listener receives onDismissed (no ad), then it is dropped so it fires once.
            manager.rewardCallback.onDismissed();
            manager.rewardCallback = null;
        }
    }

    @Override
    public void a() {
        // Ad dismissed
        manager.rewardedAd = null;
        if (manager.rewardCallback != null) {
            manager.rewardCallback.onFailed();
            manager.rewardCallback = null;
        }
    }

    @Override
    public void c() {
        // Ad shown
        if (manager.rewardCallback != null) {
            // The listener is kept here so the later a or b can still reach it.
            manager.rewardCallback.onShown();
        }
    }
}
