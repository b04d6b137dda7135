// Stand-in for the mobile ads SDK's native ad-loader builder under its shrunk name: v3 sets the native listener, F2 the options, v4 the ad listener, b() builds the loader, which loads through the ad service stand-in.
package app.ads.render;

import android.os.RemoteException;

import adui.AdUnit;

public class jl {
    public final String adUnitId;
    private fz nativeListener;
    private uj adListener;

    public jl(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void v3(fz listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void F2(nq options) throws RemoteException {
    }

    public void v4(uj listener) throws RemoteException {
        this.adListener = listener;
    }

    public AdLoaderService b() throws RemoteException {
        final fz loaded = nativeListener;
        final uj failed = adListener;
        return request -> AdService.load(adUnitId,
                () -> {
                    if (loaded != null) {
                        loaded.listener.onNativeAdLoaded(new AdUnit("Sponsored"));
                    }
                },
                () -> {
                    if (failed != null) {
                        failed.listener.c(new s4.k_2(AdService.ERROR_INVALID_REQUEST, "No ad unit id"));
                    }
                });
    }
}
