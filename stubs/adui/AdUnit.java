// Stand-in for the mobile ads SDK's NativeAd: a loaded native ad with its headline, and the listener told when one loads.
package adui;

public class AdUnit {
    public final String headline;

    public AdUnit(String headline) {
        this.headline = headline;
    }

    public interface LoadListener {
        void onNativeAdLoaded(AdUnit ad);
    }
}
