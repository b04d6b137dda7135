// Stand-in for the mobile ads SDK's RewardedAdLoadCallback under its shrunk name: a(error) on a failed load, b(ad) with the loaded ad.
package h5;

public abstract class c_2 {
    public void a(s4.k_2 error) {
    }

    public void b(Object ad) {
    }
}
