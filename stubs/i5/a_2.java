// Stand-in for the mobile ads SDK's RewardedInterstitialAd under its shrunk name: a(callback) sets the show callback.
package i5;

public class a_2 {
    public final String adUnitId;
    public s4.j_2 callback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(s4.j_2 callback) {
        this.callback = callback;
    }
}
