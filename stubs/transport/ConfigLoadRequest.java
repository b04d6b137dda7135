// Stand-in for the VPN SDK's config load request: which loader loads what (key, arguments, options).
package transport;

import android.os.Bundle;

public class ConfigLoadRequest {
    public final Loader loader;
    public final String loadKey;
    public final Bundle loadArgs;
    public final Bundle loadOptions;

    public ConfigLoadRequest(Loader loader, String loadKey, Bundle loadArgs, Bundle loadOptions) {
        this.loader = loader;
        this.loadKey = loadKey;
        this.loadArgs = loadArgs;
        this.loadOptions = loadOptions;
    }

    /** Loads a config; the answer or the error goes to the callback. */
    public interface Loader {
        void load(String key, Bundle args, Bundle options, ConfigLoadCallback callback);
    }
}
