/*
 * Gathers many small task continuation bodies into one class: each constructor stores a fixed kind
 * code plus two captured objects, and a() switches on that code to run the matching step against
 * the previous task. The steps cover credential caching, storing login tokens per carrier, loading
 * the partner API token, SDK session and config setup, file download, remote config file handling,
 * bypass guard creation, credentials preloading, stop reporting, and finishing the VPN connect
 * chain. Because target and arg are stored as Object, each branch casts them back to the types its
 * own constructor accepted, so kind and field types must stay paired. VpnStartContinuation builds
 * chains that use kinds 13 and 14 here.
 */
package app.vpn.tasks2;

import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;
import factory.LoginSettings;
import com.anchorfree.sdk.v_2;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.q_2;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.i0_2;
import com.anchorfree.sdk.l0_2;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.r_2;
import com.anchorfree.sdk.e_2;
import com.anchorfree.sdk.f_2;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.VpnController;
import com.anchorfree.vpnsdk.vpnservice.j_2;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.northghost.caketube.CaketubeCredentialsSource;

import okhttp3.Request;
import app.multi.TaggedWrapper;
import callbacks.RunnableListener;
import callbacks.SessionCallback;
import ipc.CredentialsListener;
import i3.PermissionException;
import i3.StopServiceException;
import errors.VpnException;
import app.sdk.tasks.ApiContinuation;
import app.sdk.tasks.ServiceTask;
import app.sdk.tasks.PartnerApiClient;
import app.sdk.tasks.ResultCallable;
import com.anchorfree.sdk.a_2;
import vpn.client.Dispatcher;
import vpn.client.VpnBypassGuard;
import m.LoginCredentials;
import n3.BoundService;
import n3.VpnStateHolder;
import app.vpn.tasks.StopNotifier;
import remote.RemoteVpnController;
import holder.ValueHolder;
import logging.Logger2;
import app.vpn.ipc.ErrorCallback;
import v3.EventDispatcher;
import v3.EventListener;
import w3.CredentialsSource;
import app.vpn.data.ConnectRequest;

import java.io.File;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Executor;

/** Task continuation that runs one of several steps, picked by {@code kind}. */
public final class TaskContinuation implements tasks.Continuation {

    /**
     * Branch selector for a(); set only by the constructors, each of which fixes one value from 0
     * to 16.
     */
    public final int kind;
    /**
     * First captured object; its real type depends on kind and matches the first parameter of the
     * constructor that set that kind.
     */
    public final Object target;
    /**
     * Second captured object, typed like the second constructor parameter for the same kind.
     */
    public final Object arg;

    /**
     * Runs the step chosen by kind, with task being the preceding task in the chain; the value
     * returned (a task, a plain object or null) becomes this continuation's outcome.
     */
    @Override
    public final Object a(tasks.Task task) {
        switch (kind) {
            case 0 -> {
                e_2 manager = (e_2) target;
                CredentialsListener listener = (CredentialsListener) arg;
                // Loads under the "credentials" cache key, passing a CredentialsFetch built from
                // the manager and listener, a zero argument, the TTL from the cache policy and the
                // cache executor; the policy must be a LoginSettings or the cast fails.
                return manager.credentialsCache.load("credentials", new CredentialsFetch(manager, listener), 0,
                        ((LoginSettings) manager.cachePolicy).credentialsTtl(), manager.cacheExecutor);
            }
            case 1 -> {
                e_2 manager = (e_2) target;
                LoginCredentials credentials = (LoginCredentials) arg;
                q_2.a_2 provider = manager.prefs.edit();
                // Keys are scoped per carrier, so for carrier "c1" the token goes under
                // "hydra_login_token:c1" and the type under "hydra_login_type:c1"; storing for one
                // carrier leaves another carrier's entries alone.
                String tokenKey = String.format("%s:%s", "hydra_login_token", manager.clientInfo.getCarrierId());
                String token = (String) credentials.token;
                r_2.b_2 editor = (r_2.b_2) provider;
                editor.putString(tokenKey, token);
                editor.putString(String.format("%s:%s", "hydra_login_type", manager.clientInfo.getCarrierId()), (String) credentials.type);
                editor.apply();
                return null;
            }
            case 2 -> {
                e_2 manager = (e_2) target;
                SessionCallback callback = (SessionCallback) arg;
                PartnerApiClient client = (PartnerApiClient) manager.apiClient;
                a_2 tokenStore = client.settings;
                // Reads the stored token through a ResultCallable over client.settings, chains
                // ApiContinuation through d2.k_2 on tasks.Task.i, then hands the outcome to the
                // session callback through ResultCallbackTask on the manager's callback executor.
                tasks.Task loadTask = tasks.Task.c(new ResultCallable(tokenStore, 1));
                ApiContinuation next = new ApiContinuation(client, 1);
                Executor immediate = tasks.Task.i;
                return loadTask.g(new d2.k_2(loadTask, null, next), immediate, null)
                        .e(new ResultCallbackTask(callback, 0), manager.callbackExecutor, null);
            }
            case 3 -> {
                f_2 controller = (f_2) target;
                SessionConfig config = (SessionConfig) arg;
                // Extras are built before any task starts, so the ServiceTask step later receives
                // a ready bundle.
                Bundle bundle = controller.extrasFactory.buildExtras(config, null, controller.clientInfo, "3.4.0", false);
                i0_2 sdkContext = controller.sdkContext;
                ClientInfo clientInfo = controller.clientInfo;
                // An SdkCallable runs first on the SDK context's executor; ServiceTask follows on
                // tasks.Task.i with the controller, config and bundle.
                return tasks.Task.a(new SdkCallable(sdkContext, config, clientInfo), sdkContext.executor)
                        .g(new ServiceTask(controller, config, bundle), tasks.Task.i, null);
            }
            case 4 -> {
                ClientInfo expected = (ClientInfo) target;
                i0_2 sdkContext = (i0_2) arg;
                Logger2 logger = f_2.LOGGER;
                ClientInfo info = (ClientInfo) task.l();
                // Reloads the SDK context only when the earlier task yielded a ClientInfo with the
                // expected carrier ID; a null result or a mismatch (say "c1" expected, "c2" found)
                // ends with tasks.Task.j(null) instead.
                return info != null && expected.getCarrierId().equals(info.getCarrierId()) ? sdkContext.load() : tasks.Task.j(null);
            }
            case 5 -> {
                FileDownloader downloader = (FileDownloader) target;
                String url = (String) arg;
                Logger2 logger = FileDownloader.LOG;
                TaggedWrapper completion = new TaggedWrapper(3);
                logger.info("Download from " + url);
                Request.Builder builder = new Request.Builder();
                builder.url(url);
                Request request = builder.build();
                // OkHttp's enqueue sends the request asynchronously, so the reply is handled later
                // by ResponseCallback with the downloader and the same wrapper.
                FirebasePerfOkHttpClient.enqueue(downloader.client.okHttp.newCall(request), new ResponseCallback(downloader, completion));
                // The caller receives whatever completion.payload holds right after enqueue.
                // DownloadCallback is given the same wrapper object.
                return (tasks.Task) completion.payload;
            }
            case 6 -> {
                // Delegates to the static afterConfigLoaded of HydraCredentialsSource with the
                // config and the previous task.
                return HydraCredentialsSource.afterConfigLoaded((HydraCredentialsSource) target, (SessionConfig) arg, task);
            }
            case 7 -> {
                v_2 updater = (v_2) target;
                RemoteConfigLoader.FilesObject files = (RemoteConfigLoader.FilesObject) arg;
                Logger2 logger = v_2.LOGGER;
                // When task.o() is true, task.k() goes to onFailure; otherwise the resulting file
                // is handed to the loader.
                if (task.o()) {
                    logger.debug("Got response for: %s error: %s", updater.loader.key, task.k());
                    updater.onFailure(task.k());
                } else {
                    File file = (File) task.l();
                    // A null file throws here, before length() is read for the log line.
                    Objects.requireNonNull(file, (String) null);
                    logger.debug("Got response for: %s length: %d", updater.loader.key, file.length());
                    // Any Throwable from processFile is logged and passed to onFailure instead of
                    // propagating, so this branch still returns null.
                    try {
                        updater.loader.processFile(file, files);
                    } catch (Throwable e) {
                        logger.error(e);
                        updater.onFailure(e);
                    }
                }
                return null;
            }
            case 8 -> {
                ConnectMonitor monitor = (ConnectMonitor) target;
                SessionConfig config = (SessionConfig) arg;
                Dispatcher dispatcher = (Dispatcher) task.l();
                VpnBypassGuard guard = null;
                // With a dispatcher and config the flag is true unless the config keeps VPN on
                // reconnect and alwaysKeep is false (keepVpnOnReconnect true, alwaysKeep false
                // gives false); with no config a guard is made only when alwaysKeep is set; with
                // no dispatcher the result is null.
                if (dispatcher != null && config != null) {
                    guard = new VpnBypassGuard(!config.isKeepVpnOnReconnect() || monitor.alwaysKeep, dispatcher, monitor.settings);
                } else if (monitor.alwaysKeep && dispatcher != null) {
                    guard = new VpnBypassGuard(true, dispatcher, monitor.settings);
                }
                return guard;
            }
            case 9 -> {
                l0_2 holder = (l0_2) target;
                j_2 starter = (j_2) arg;
                NotificationConfig config = (NotificationConfig) task.l();
                // The notification config from the previous task goes, with the holder and
                // starter, into an SdkCallable run on the holder's executor.
                return tasks.Task.a(new SdkCallable(holder, starter, config), holder.executor);
            }
            case 10 -> {
                String key = (String) target;
                Bundle extras = (Bundle) arg;
                Logger2 logger = VpnStateHolder.LOGGER;
                BoundService service = (BoundService) task.l();
                // Credentials are preloaded only when task.o() is false and a bound service with a
                // credentials source exists; every other case just returns null.
                if (!task.o() && service != null) {
                    CredentialsSource source = service.credentialsSource;
                    if (source != null) {
                        source.preloadCredentials(key, extras);
                    }
                }
                return null;
            }
            case 11 -> {
                StopNotifier notifier = (StopNotifier) target;
                Exception error = (Exception) arg;
                notifier.logger.debug("Event connection end sent, prepare connection notifyStopped details, exception is %s", error);
                tasks.Task testTask;
                // Network is tested only for VPN errors other than these two kinds
                if (error instanceof VpnException && !(error instanceof PermissionException) && !(error instanceof StopServiceException)) {
                    testTask = notifier.networkProbe.testNetwork();
                    Objects.requireNonNull(testTask, (String) null);
                } else {
                    // Every other error skips the probe and continues at once with an empty list,
                    // so the next step always receives a list.
                    testTask = tasks.Task.j(Collections.emptyList());
                }
                // TransportTaskContinuation receives both the original task and the test task, and
                // runs on notifier.executor.
                return testTask.g(new TransportTaskContinuation(notifier, task, testTask, error), notifier.executor, null);
            }
            case 12 -> {
                RunnableListener listener = (RunnableListener) arg;
                VpnException exception;
                // When task.o() is true the listener gets VpnException.cast(task.k()); when
                // task.m() is true it gets a connect-cancelled exception; otherwise complete() is
                // called. A null listener makes every branch return null without any call.
                if (task.o()) {
                    if (listener == null) {
                        return null;
                    }
                    exception = VpnException.cast(task.k());
                } else {
                    if (!task.m()) {
                        if (listener != null) {
                            listener.complete();
                        }
                        return null;
                    }
                    if (listener == null) {
                        return null;
                    }
                    exception = VpnException.vpnConnectCanceled();
                }
                listener.error(exception);
                return null;
            }
            case 13 -> {
                VpnController controller = (VpnController) target;
                ValueHolder holder = (ValueHolder) arg;
                // A null result throws with this message before anything is stored.
                Object result = task.l();
                Objects.requireNonNull(result, "task must have not null result");
                ConnectRequest credentials = (ConnectRequest) result;
                controller.credentials = credentials;
                controller.logger.info("Got credentials");
                // The same request is kept on the controller and in the shared ValueHolder, which
                // the last ServiceTask of the VpnStartContinuation kind 3 chain receives.
                holder.value = credentials;
                // Returns the incoming task unchanged so the next step sees the same result.
                return task;
            }
            case 14 -> {
                VpnController controller = (VpnController) target;
                RunnableListener listener = (RunnableListener) arg;
                // stopForeground(true) runs in all three branches; on the task.o() path the error
                // reaches the listener only through onConnectError and its ErrorCallback, not
                // directly.
                if (task.o()) {
                    controller.onConnectError(VpnException.cast(task.k()), new ErrorCallback(controller, listener));
                    ((AFVpnService) controller.service).stopForeground(true);
                } else if (task.m()) {
                    VpnException exception = VpnException.vpnConnectCanceled();
                    listener.error(exception);
                    ((AFVpnService) controller.service).stopForeground(true);
                    // On cancel the returned task becomes tasks.Task.i(exception), so later steps
                    // get a task built from the cancel exception instead of the cancelled one.
                    task = tasks.Task.i(exception);
                } else {
                    ((AFVpnService) controller.service).stopForeground(true);
                    listener.complete();
                }
                return task;
            }
            case 15 -> {
                EventDispatcher dispatcher = (EventDispatcher) target;
                EventListener listener = (EventListener) arg;
                Logger2 logger = EventDispatcher.LOGGER;
                // Removes the listener with true as the second argument and returns whatever
                // removeListener returns; the previous task is not consulted.
                return dispatcher.removeListener(listener, true);
            }
            default -> {
                // Reached only for kind 16, which only the CaketubeCredentialsSource constructor
                // sets; it delegates to continueFetchCreds with the config and the previous task.
                return CaketubeCredentialsSource.continueFetchCreds((CaketubeCredentialsSource) target, (ConnectionConfig) arg, task);
            }
        }
    }

    /**
     * Several constructors share a target type and differ only in the arg type, so overload
     * resolution on the arguments decides which kind is stored.
     */
    public TaskContinuation(ClientInfo target, i0_2 arg) { this.kind = 4;  this.target = target; this.arg = arg; }
    public TaskContinuation(HydraCredentialsSource target, SessionConfig arg) { this.kind = 6;  this.target = target; this.arg = arg; }
    public TaskContinuation(e_2 target, SessionCallback arg) { this.kind = 2;  this.target = target; this.arg = arg; }
    public TaskContinuation(e_2 target, CredentialsListener arg) { this.kind = 0;  this.target = target; this.arg = arg; }
    public TaskContinuation(e_2 target, LoginCredentials arg) { this.kind = 1;  this.target = target; this.arg = arg; }
    public TaskContinuation(f_2 target, SessionConfig arg) { this.kind = 3;  this.target = target; this.arg = arg; }
    public TaskContinuation(l0_2 target, j_2 arg) { this.kind = 9;  this.target = target; this.arg = arg; }
    public TaskContinuation(v_2 target, RemoteConfigLoader.FilesObject arg) { this.kind = 7;  this.target = target; this.arg = arg; }
    public TaskContinuation(VpnController target, RunnableListener arg) { this.kind = 14;  this.target = target; this.arg = arg; }
    public TaskContinuation(VpnController target, ValueHolder arg) { this.kind = 13;  this.target = target; this.arg = arg; }
    public TaskContinuation(CaketubeCredentialsSource target, ConnectionConfig arg) { this.kind = 16;  this.target = target; this.arg = arg; }
    public TaskContinuation(String target, Bundle arg) { this.kind = 10;  this.target = target; this.arg = arg; }
    public TaskContinuation(StopNotifier target, Exception arg) { this.kind = 11;  this.target = target; this.arg = arg; }
    public TaskContinuation(FileDownloader target, String arg) { this.kind = 5;  this.target = target; this.arg = arg; }
    public TaskContinuation(ConnectMonitor target, SessionConfig arg) { this.kind = 8;  this.target = target; this.arg = arg; }
    public TaskContinuation(RemoteVpnController target, RunnableListener arg) { this.kind = 12;  this.target = target; this.arg = arg; }
    public TaskContinuation(EventDispatcher target, EventListener arg) { this.kind = 15;  this.target = target; this.arg = arg; }

}
