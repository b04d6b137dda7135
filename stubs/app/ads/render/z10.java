// Stand-in for the mobile ads SDK's rewarded-interstitial service under its shrunk name: D3(request, listener) loads through the ad service stand-in.
package app.ads.render;

import android.os.RemoteException;

public class z10 {
    public final String adUnitId;

    public z10(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void D3(cn request, j20 listener) throws RemoteException {
        AdService.load(adUnitId, listener::onLoaded, listener::onFailed);
    }
}
