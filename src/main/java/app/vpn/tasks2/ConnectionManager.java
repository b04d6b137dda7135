/*
 * Keeps a task chain that yields a configurer, then a tunnel config, and routes remote config
 * requests through it. The constructor and reset build currentTask from the load task of
 * settings.factory plus an ActionTask over this manager. They then derive pendingTask from it via
 * ServiceContinuation.BUILD_CONFIG. Each request becomes a continuation on pendingTask, so it runs
 * only after the chain finishes, against the ConnectionOps that chain yields.
 */
package app.vpn.tasks2;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.Map;

import app.sdk.tasks.ActionTask;
import appinfo.AppInfo;
import callbacks.Callback;
import http.HttpClient;
import logging.Logger2;
import network.DescriptorPool;
import remote.ConnectionOps;
import remote.TunnelConfig;
import i2.RemoteConfigResponse;
import tasks.Task;

public class ConnectionManager implements ConnectionOps, TunnelConfig.StatusListener {

    public final ConnectionDeps settings;
    public final Context context;
    public Task<TlsConfigurer> currentTask;
    public Task<ConnectionOps> pendingTask;
    public final TunnelConfig.StatusListener clientConfigurer;

    public ConnectionManager(Context context, AppInfo appInfo, ConnectionDeps settings, TunnelConfig.StatusListener clientConfigurer) {
        this.context = context;
        this.settings = settings;
        this.clientConfigurer = clientConfigurer;
        this.currentTask = buildTask();
        this.pendingTask = currentTask.continueWith(ServiceContinuation.BUILD_CONFIG, Task.DEFAULT_EXECUTOR, null);
    }

    @Override
    public void reset() {
        // If currentTask holds no configurer yet, descriptor cleanup is skipped and the chain is
        // simply rebuilt.
        TlsConfigurer configurer = currentTask.getResult();
        if (configurer != null) {
            DescriptorPool pool = configurer.socketFactory;
            if (pool != null) {
                Logger2 logger = DescriptorPool.LOGGER;
                Logger2.DELEGATE.debug(logger.tag, "Clearing allocated file descriptors");
                for (ParcelFileDescriptor descriptor : pool.descriptors) {
                    try {
                        descriptor.close();
                    } catch (IOException e) {
                        DescriptorPool.LOGGER.error(e);
                    }
                }
                // Emptying the list after closing keeps a later reset from closing the same
                // descriptors again.
                pool.descriptors.clear();
            }
        }

        // Requests queued before this point stay attached to the old pendingTask; only later ones
        // wait on the new chain.
        currentTask = buildTask();
        pendingTask = currentTask.continueWith(ServiceContinuation.BUILD_CONFIG, Task.DEFAULT_EXECUTOR, null);
    }

    @Override
    public void enqueueRequest(String method, String body, Map<String, String> headers, Callback<RemoteConfigResponse> callback) {
        // Kind 0 selects enqueueRequest in RequestContinuation; the retry variant below passes 1
        // for enqueueRetryRequest.
        pendingTask.continueWith(new RequestContinuation(method, body, headers, callback, 0), Task.DEFAULT_EXECUTOR, null);
    }

    @Override
    public void enqueueRetryRequest(String method, String body, Map<String, String> headers, Callback<RemoteConfigResponse> callback) {
        pendingTask.continueWith(new RequestContinuation(method, body, headers, callback, 1), Task.DEFAULT_EXECUTOR, null);
    }

    @Override
    public void onStatus(HttpClient.HttpClientBuilder builder) {
    }

    public Task<TlsConfigurer> buildTask() {
        // The chain loads the socket protector, then runs an ActionTask over this manager to
        // produce the configurer.
        Task task = settings.factory.load();
        return task
                .continueWith(new ActionTask(this), Task.DEFAULT_EXECUTOR, null);
    }
}
