// Stand-in for the mobile ads SDK's RewardedInterstitialAd under its shrunk name: a(callback) sets the show callback, c(activity, listener) shows the placeholder and grants the reward.
package i5;

import android.app.Activity;

import app.ads.render.FullScreenAd;

public class a_2 extends FullScreenAd {
    public a_2(String adUnitId) {
        super(adUnitId);
    }

    public void a(s4.j_2 callback) {
        this.callback = callback;
    }

    public void c(Activity activity, s4.OnUserEarnedRewardListener listener) {
        show(activity, "Rewarded interstitial ad", listener);
    }
}
