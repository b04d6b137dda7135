// Stand-in for the VPN SDK's remote config loader of one carrier: the repository its config is kept in.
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
