// Stand-in for the mobile ads SDK's RewardedAd under its shrunk name: a(...) loads through the ad service stand-in, b(callback) sets the show callback, c(activity, listener) shows the placeholder and grants the reward.
package h5;

import android.app.Activity;
import android.content.Context;

import app.ads.render.AdService;

public class b_2 {
    public final String adUnitId;
    private s4.j_2 callback;

    private b_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, String adUnitId, s4.e_2 request, c_2 loadCallback) {
        AdService.load(adUnitId,
                () -> loadCallback.b(new b_2(adUnitId)),
                () -> loadCallback.a(new s4.k_2(AdService.ERROR_INVALID_REQUEST, "No ad unit id")));
    }

    public void b(s4.j_2 callback) {
        this.callback = callback;
    }

    public void c(Activity activity, s4.OnUserEarnedRewardListener listener) {
        s4.j_2 shown = callback != null ? callback : new s4.j_2() {};
        AdService.show(activity, "Rewarded ad", shown::c,
                () -> listener.onUserEarnedReward(new RewardItem("reward", 1)), shown::a,
                () -> shown.b(new s4.a_2(0, "The ad can't be shown on this activity")));
    }
}
