package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Audience Network's start-up: an ad service that is not rebuilt; it only notes that
 * it was started.
 */
public final class AudienceNetworkAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        // Only sets this flag, unlike Audience Network, which starts the SDK.
        initialized = true;
    }
}
