// Stand-in for the mobile ads SDK's full-screen ad base: a loaded ad's unit id and show callback; showing puts up the ad service's placeholder and tells the callback (and the reward listener, for a rewarded kind).
package app.ads.render;

import android.app.Activity;

public abstract class FullScreenAd {
    public final String adUnitId;
    public s4.j_2 callback;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Shows the placeholder labelled so; the listener, when given, is told the reward once it is earned. */
    protected void show(Activity activity, String label, s4.OnUserEarnedRewardListener listener) {
        s4.j_2 shown = callback != null ? callback : new s4.j_2() {};
        AdService.show(activity, label, shown::c,
                listener == null ? null : () -> listener.onUserEarnedReward(new h5.RewardItem("reward", 1)), shown::a,
                () -> shown.b(new s4.a_2(0, "The ad can't be shown on this activity")));
    }
}
