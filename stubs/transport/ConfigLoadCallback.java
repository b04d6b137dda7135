// Stand-in for the VPN SDK's config load callback: keeps the loaded config with the manager and completes the waiting task, or fails it.
package transport;

import app.multi.TaggedWrapper;

public class ConfigLoadCallback {
    public final ConfigLoadManager manager;
    public final ConfigLoadRequest request;
    public final TaggedWrapper completion;

    public ConfigLoadCallback(ConfigLoadManager manager, ConfigLoadRequest request, TaggedWrapper completion) {
        this.manager = manager;
        this.request = request;
        this.completion = completion;
    }

    public void onLoaded(Object config) {
        manager.store(request.loadKey, config);
        completion.trySetResult(config);
    }

    public void onError(Exception error) {
        completion.trySetException(error);
    }
}
