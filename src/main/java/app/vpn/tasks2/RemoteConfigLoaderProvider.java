/*
 * Provider for RemoteConfigLoader that stores the Android Context, a Gson instance and three SDK
 * objects passed to its constructor.
 */
package app.vpn.tasks2;

import android.content.Context;

import com.anchorfree.sdk.RemoteConfigLoader;
import com.google.gson.Gson;

public class RemoteConfigLoaderProvider implements provider.Providers.Provider<RemoteConfigLoader> {
    public final Context context;
    public final Gson gson;
    public final com.anchorfree.sdk.q_2 preferences;
    public final com.anchorfree.sdk.l_2 eventBus;
    /**
     * This is the only non-final field, so it alone can be replaced after construction.
     */
    public com.anchorfree.sdk.i0_2 settings;

    public RemoteConfigLoaderProvider(Context context, com.anchorfree.sdk.i0_2 settings,
                                      Gson gson, com.anchorfree.sdk.q_2 preferences,
                                      com.anchorfree.sdk.l_2 eventBus) {
        this.context = context;
        this.settings = settings;
        this.gson = gson;
        this.preferences = preferences;
        this.eventBus = eventBus;
    }
}
