// Stand-in for the mobile ads SDK's RewardedAd under its shrunk name: a(...) loads through the ad service stand-in, b(callback) sets the show callback, c(activity, listener) shows the placeholder and grants the reward.
package h5;

import android.app.Activity;
import android.content.Context;

import app.ads.render.AdService;
import app.ads.render.FullScreenAd;

public class b_2 extends FullScreenAd {
    private b_2(String adUnitId) {
        super(adUnitId);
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
        show(activity, "Rewarded ad", listener);
    }
}
