/*
 * The constructors and initialize do nothing here.
 */
package app.ads.render;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK's settings.
 */
public class SettingsManager {
    public static SettingsManager instance;

    public SettingsManager() {
    }

    public SettingsManager(AdInitializer owner) {
    }

    public void initialize(Context context, String applicationId) {
    }
}
