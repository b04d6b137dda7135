// Stand-in for the VPN SDK's remote config loader of one carrier: the repository its config is kept in, and the load through RemoteConfigTask's steps.
package com.anchorfree.sdk;

import java.util.Map;
import java.util.concurrent.Executor;

import logging.Logger2;

public class RemoteConfigLoader {
    public static final Logger2 LOGGER = new Logger2("RemoteConfigLoader");

    public final RemoteConfigRepository d;
    /** d under the name other callers use. */
    public final RemoteConfigRepository repository;
    /** The carrier, the bus told of each stored update, the backend loader and the executor of the load steps. */
    public String carrier;
    public l_2 eventBus;
    public ConfigLoader configLoader;
    public Executor executor;

    public RemoteConfigLoader(RemoteConfigRepository repository) {
        this.d = repository;
        this.repository = repository;
    }

    public RemoteConfigLoader(RemoteConfigRepository repository, String carrier, l_2 eventBus, ConfigLoader configLoader, Executor executor) {
        this(repository);
        this.carrier = carrier;
        this.eventBus = eventBus;
        this.configLoader = configLoader;
        this.executor = executor;
    }

    /** A config stored this recently (ms) is used without asking the backend. */
    public static final long FRESH = 60 * 60 * 1000L;

    /** The loader of the carrier, with the preferences, converter and bus the provider holds. */
    public RemoteConfigLoader(app.vpn.tasks2.RemoteConfigLoaderProvider provider, String carrier, ConfigLoader configLoader, Executor executor) {
        this(new RemoteConfigRepository(new u_2(provider.preferences), provider.gson, carrier), carrier, provider.eventBus, configLoader, executor);
    }

    /** The carrier's config: the stored one while fresh, else the backend's when loading is enabled (RemoteConfigTask's steps). */
    public tasks.Task<i2.RemoteConfigResponse> load() {
        return tasks.Task.call(() -> {
            long stored = repository.c.a.a(repository.c.a(carrier, "pref:config:remote:time:"), 0L);
            return System.currentTimeMillis() - stored < FRESH ? repository.b() : null;
        }, executor).continueWithTask(new app.vpn.tasks2.RemoteConfigTask(this, 0), executor, null);
    }

    /** The "files" part of a remote config: the current version of each file, by key. */
    public static class FilesObject {
        private final Map<String, String> values;

        public FilesObject(Map<String, String> values) {
            this.values = values;
        }

        /** The version of the file under the key, or null. */
        public String getValueForKey(String key) {
            return values.get(key);
        }
    }
}
