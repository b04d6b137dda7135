// Stand-in for the mobile ads SDK's native ad options under its shrunk name (the ad service stand-in ignores them).
package app.ads.render;

public class nq {
    public nq(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, Object videoOptions, boolean requestCustomMuteThisAd, int mediaAspectRatio) {
    }
}
