package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import adui.AdUnit;

/**
 * Holds the manager, activity, container and an index for a banner load. It overrides no listener
 * methods itself.
 */
public final class BannerCallback implements AdUnit.LoadListener {
    public final int index;
    public final AdManager loader;
    public final Activity activity;
    public final FrameLayout container;
    public BannerCallback(AdManager loader,
                                         Activity activity,
                                         FrameLayout container,
                                         int index) {
        this.index = index;
        this.loader    = loader;
        this.activity  = activity;
        this.container = container;
    }

}
