// Stand-in for the mobile ads SDK's InterstitialAdLoadCallback under its shrunk name: a(error) on a failed load, b(ad) with the loaded ad.
package b5;

public abstract class b_2 {
    public void a(s4.k_2 error) {
    }

    public void b(Object ad) {
    }
}
