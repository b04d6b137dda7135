/*
 * Three chained continuations, chosen by kind, that fetch and cache a carrier's remote config and
 * fall back when fetching fails. Kind 0 passes on an existing result, or when there is none asks
 * the service whether remote config is enabled and chains kind 1. Kind 1 loads the config only
 * when enabled, and otherwise yields an empty response with code 200, then chains kind 2. The
 * default branch, used as kind 2, stores a 200 response with a timestamp and posts
 * ConfigUpdatedEvent, or else falls back to the stored config or an empty one. Kinds 0 and 1
 * return Tasks, and kind 2 returns a RemoteConfigResponse.
 */
package app.vpn.tasks2;

import android.util.Log;

import com.anchorfree.sdk.c_2;
import com.anchorfree.sdk.u_2;
import com.anchorfree.sdk.ConfigLoader;
import com.anchorfree.sdk.r_2;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;
import tasks.Continuation;
import tasks.Task;
import i2.RemoteConfigResponse;

import java.util.Objects;

public final class RemoteConfigTask implements Continuation {
    public final int kind;
    public final RemoteConfigLoader loader;

    public RemoteConfigTask(RemoteConfigLoader remoteConfigLoader, int kind) {
        this.kind = kind;
        this.loader = remoteConfigLoader;
    }

    @Override
    public final Object run(Task task) {
        switch (this.kind) {
            default: {
                RemoteConfigLoader remoteConfigLoader = this.loader;
                Objects.requireNonNull(remoteConfigLoader);
                RemoteConfigResponse response = (RemoteConfigResponse) task.getResult();
                // Only code 200 counts as success; a null result or any other code takes the
                // fallback branch, which never fails the chain.
                if (response != null && response.code == 200) {
                    RemoteConfigLoader.LOGGER.debug("loadConfig carrier: " + remoteConfigLoader.carrier + "  got config:" + response.toString());
                    RemoteConfigRepository repository = remoteConfigLoader.repository;
                    Objects.requireNonNull(repository);
                    RemoteConfigRepository.LOGGER.debug("Store carrier: " + repository.carrier + " config data: " + response.toString());
                    u_2 storage = repository.storage;
                    String carrier = repository.carrier;
                    String json = repository.gson.toJson(response);
                    // The config JSON and its save time are stored under keys built from the
                    // carrier, so each carrier keeps its own cached copy.
                    String key = storage.buildKey(carrier, "pref:config:remote");
                    r_2.b_2 editor = (r_2.b_2) storage.prefs.edit();
                    editor.putString(key, json);
                    editor.putLong(storage.buildKey(carrier, "pref:config:remote:time:"), System.currentTimeMillis());
                    // Both values go through one editor and one apply, so the stored config and
                    // its timestamp are written together.
                    editor.apply();
                    remoteConfigLoader.eventBus.post(new ConfigUpdatedEvent());
                } else {
                    RemoteConfigLoader.LOGGER.error("loadConfig carrier: " + remoteConfigLoader.carrier + " got config error %s",
                            Log.getStackTraceString(task.getError()));
                    // A stored config from an earlier successful load is preferred over an empty
                    // response.
                    response = remoteConfigLoader.repository.getStoredConfig();
                    if (response == null) {
                        // With nothing cached, an empty body with code 200 is returned, so this
                        // branch never returns null.
                        response = new RemoteConfigResponse("", 200);
                    }
                }
                return response;
            }
            case 1: {
                RemoteConfigLoader remoteConfigLoader = this.loader;
                Objects.requireNonNull(remoteConfigLoader);
                Task result;
                // A null or false answer from the enabled check skips the network load entirely.
                if (task.getResult() != null && (Boolean) task.getResult()) {
                    ConfigLoader configLoader = remoteConfigLoader.configLoader;
                    Objects.requireNonNull(configLoader);
                    c_2.a_2<RemoteConfigResponse> holder = new c_2.a_2<>();
                    configLoader.service.loadConfig(holder);
                    // The default branch then caches the loaded response or falls back when the
                    // load failed.
                    result = holder.getTask().continueWith(new RemoteConfigTask(remoteConfigLoader, 2), remoteConfigLoader.executor, null);
                } else {
                    result = Task.forResult(new RemoteConfigResponse("", 200));
                }
                return result;
            }
            case 0: {
                RemoteConfigLoader remoteConfigLoader = this.loader;
                Objects.requireNonNull(remoteConfigLoader);
                Task result;
                if (task.getResult() == null) {
                    ConfigLoader configLoader = remoteConfigLoader.configLoader;
                    Objects.requireNonNull(configLoader);
                    c_2.a_2<Boolean> holder = new c_2.a_2<>();
                    configLoader.service.checkEnabled(holder);
                    // continueWithTask is used because kind 1 returns a Task, which becomes the
                    // outcome of this chain.
                    result = holder.getTask().continueWithTask(new RemoteConfigTask(remoteConfigLoader, 1), remoteConfigLoader.executor, null);
                } else {
                    // A non-null previous result is passed on unchanged, skipping both the enabled
                    // check and the load.
                    result = Task.forResult((RemoteConfigResponse) task.getResult());
                }
                return result;
            }
        }
    }
}
