// Stand-in for the mobile ads SDK's RewardedInterstitialAd under its shrunk name: a(callback) sets the show callback, c(activity, listener) shows the placeholder and grants the reward.
package i5;

import android.app.Activity;

import app.ads.render.AdService;

public class a_2 {
    public final String adUnitId;
    public s4.j_2 callback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(s4.j_2 callback) {
        this.callback = callback;
    }

    public void c(Activity activity, s4.OnUserEarnedRewardListener listener) {
        s4.j_2 shown = callback != null ? callback : new s4.j_2() {};
        AdService.show(activity, "Rewarded interstitial ad", shown::c,
                () -> listener.onUserEarnedReward(new h5.RewardItem("reward", 1)), shown::a,
                () -> shown.b(new s4.a_2(0, "The ad can't be shown on this activity")));
    }
}
