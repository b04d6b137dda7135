package app.ads.render;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK's settings: keeps the context it was started with.
 */
public class SettingsManager {
    public static SettingsManager instance;

    public Context context;

    public SettingsManager() {
    }

    public SettingsManager(AdInitializer owner) {
    }

    public void initialize(Context context, String applicationId) {
        this.context = context;
    }
}
