/*
 * One flag that defaults to true; initialize does nothing here.
 */
package app.ads.render;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK's flag registry.
 */
public final class AdFlags {
    public static final Flag<Boolean> initializationAvailable = new Flag<>(true);

    public static void initialize(Context context) {
    }
}
