/*
 * Bundles twelve deferred task steps into one Continuation. Each constructor stores a kind from 0
 * to 11 with two captured values; apply casts them back and runs the matching step on the finished
 * upstream task. The steps log fetched credentials, chain a remote stop call, attach listeners,
 * queue a config update, post connection-state events, delegate to HydraCredentialsSource,
 * download changed carrier files, report start failures, send an ongoing notification over a
 * Messenger, start a config load, and issue the remote stop itself, which kind 1 chains in as kind
 * 11. Every throwable leaves apply unwrapped through rethrow.
 */
package app.vpn.tasks2;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.l0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import callbacks.RunnableListener;
import app.multi.TaggedWrapper;
import errors.VpnException;
import credentials.CredentialsRequest;
import app.sdk.tasks.ActionTask;
import app.sdk.tasks.MultiTask;
import logging.Logger2;
import remote.BinderDeathHandler;
import remote.RemoteVpnController;
import remote.StopVpnCallback;
import remote.UpdateConfigTask;
import servers.ServerEntry;
import servers.ServerInfo;
import tasks.Continuation;
import tasks.Task;
import transport.ConfigLoadCallback;
import transport.ConfigLoadManager;
import transport.ConfigLoadRequest;

public final class VpnTaskContinuation implements Continuation {
    /**
     * Set only by the constructors to a value from 0 to 11; kind 11 takes the default branch.
     */
    public final int kind;
    /**
     * Captured values whose types depend on kind. Each constructor's slot order must match the
     * casts in its branch.
     */
    public final Object first;
    public final Object second;

    @Override // tasks.Continuation
    public final Object apply(Task task) {
        // The try covers every branch, so checked exceptions such as RemoteException from
        // Messenger.send leave through rethrow.
        try {
            switch (this.kind) {
                case 0: {
                    com.anchorfree.sdk.e_2 vpnManager = (com.anchorfree.sdk.e_2) this.first;
                    CredentialsRequest request = (CredentialsRequest) this.second;
                    com.anchorfree.sdk.e_2.k.debug("Got credentials for carrier: %s request: %s", vpnManager.a.getCarrierId(), request.toString());
                    // The upstream result may be null and is logged only when present. This step
                    // always returns null.
                    ServerInfo serverInfo = (ServerInfo) task.getResult();
                    if (serverInfo != null) {
                        com.anchorfree.sdk.e_2.k.info(serverInfo.toString());
                    }
                    return null;
                }
                case 1: {
                    com.anchorfree.sdk.f_2 vpnSessionController = (com.anchorfree.sdk.f_2) this.first;
                    String reason = (String) this.second;
                    com.anchorfree.sdk.y_2 remoteHolder = vpnSessionController.b;
                    Objects.requireNonNull(remoteHolder);
                    com.anchorfree.sdk.c_2.b_2 callback = new com.anchorfree.sdk.c_2.b_2();
                    RemoteVpnController remoteVpnController = remoteHolder.a;
                    Objects.requireNonNull(remoteVpnController);
                    Task serviceTask = remoteVpnController.getService();
                    // The real stop runs as a kind 11 step of this class on the service executor
                    // once the service task has its result. Errors from that chain go to
                    // ErrorCallbackTask on the callback executor.
                    VpnTaskContinuation stopVpn = new VpnTaskContinuation(remoteVpnController, reason);
                    Executor serviceExecutor = remoteVpnController.serviceExecutor;
                    serviceTask.continueWithTask(new d2.k_2(serviceTask, null, stopVpn), serviceExecutor, null)
                            .continueWith(new ErrorCallbackTask(callback, 2), remoteVpnController.callbackExecutor, null);
                    // Returns callback.c() right away; the stop chain goes on separately.
                    return callback.c();
                }
                case 2: {
                    com.anchorfree.sdk.f_2 vpnSessionController = (com.anchorfree.sdk.f_2) this.first;
                    RunnableListener runnableListener = (RunnableListener) this.second;
                    // Attaches the listener to the incoming task on the controller's e executor
                    // and returns null without waiting for that task.
                    task.continueWith(new ErrorCallbackTask(runnableListener, 0), vpnSessionController.e, null);
                    return null;
                }
                case 3: {
                    com.anchorfree.sdk.f_2 vpnSessionController = (com.anchorfree.sdk.f_2) this.first;
                    SessionConfig sessionConfig = (SessionConfig) this.second;
                    Objects.requireNonNull(vpnSessionController);
                    ServerInfo serverInfo = (ServerInfo) task.getResult();
                    // Extras are built from the session config, the server info in the upstream
                    // result, the controller's a field, a fixed version string and false.
                    // extra:update_rules is then set to true.
                    Bundle extras = vpnSessionController.d.e(sessionConfig, serverInfo, vpnSessionController.a, "3.4.0", false);
                    extras.putBoolean("extra:update_rules", true);
                    com.anchorfree.sdk.y_2 remoteHolder = vpnSessionController.b;
                    String virtualLocation = sessionConfig.getVirtualLocation();
                    String reason = sessionConfig.getReason();
                    Objects.requireNonNull(remoteHolder);
                    com.anchorfree.sdk.c_2.b_2 callback = new com.anchorfree.sdk.c_2.b_2();
                    RemoteVpnController remoteVpnController = remoteHolder.a;
                    // The update is queued on the remote controller together with the virtual
                    // location and reason. callback.c() is returned without waiting for it.
                    remoteVpnController.enqueue(new UpdateConfigTask(remoteVpnController, callback, virtualLocation, reason, extras));
                    return callback.c();
                }
                case 4: {
                    com.anchorfree.sdk.h_2 sdkManager = (com.anchorfree.sdk.h_2) this.first;
                    Task manualConnectTask = (Task) this.second;
                    Objects.requireNonNull(sdkManager);
                    // `manualConnectTask` must already be complete, because its result is read
                    // directly without waiting.
                    Long manualConnect = (Long) manualConnectTask.getResult();
                    // The upstream task yields the carrier list; a null list posts nothing.
                    List list = (List) task.getResult();
                    if (list == null) {
                        return null;
                    }
                    // The loop stops at the first carrier that has a known state and posts only
                    // that state. Carriers before it that have no state get a CONNECTED event only
                    // when `manualConnect` is non-null and non-zero. Carriers after it are never posted.
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ClientInfo clientInfo = (ClientInfo) it.next();
                        // Example: with carriers A, B and C, where A has no state, B has state S
                        // and manualConnect is 5, A is posted as CONNECTED and B is posted with S.
                        // C is never checked.
                        com.anchorfree.vpnsdk.vpnservice.j_2 state = sdkManager.w.a(clientInfo.getCarrierId());
                        if (state != null) {
                            com.anchorfree.sdk.h_2.y.debug("Post StateSwitchEvent for state: %s info: %s", state, clientInfo);
                            sdkManager.u.a(new ConnectionParcel(Pair.create(state, clientInfo)));
                            return null;
                        } else if (manualConnect != null && manualConnect.longValue() != 0L) {
                            com.anchorfree.sdk.h_2.y.debug("Post StateSwitchEvent for state: %s info: %s for manualConnect: %d", com.anchorfree.vpnsdk.vpnservice.j_2.CONNECTED, clientInfo, manualConnect);
                            sdkManager.u.a(new ConnectionParcel(Pair.create(com.anchorfree.vpnsdk.vpnservice.j_2.CONNECTED, clientInfo)));
                        }
                    }
                    return null;
                }
                case 5:
                    // Kinds 5 and 6 only forward the captured values and the upstream task to
                    // HydraCredentialsSource static helpers.
                    return HydraCredentialsSource.a((HydraCredentialsSource) this.first, (SessionConfig) this.second, task);
                case 6:
                    return HydraCredentialsSource.j((HydraCredentialsSource) this.first, (CredentialsParams) this.second, task);
                case 7: {
                    com.anchorfree.sdk.w_2 carrierConfigLoader = (com.anchorfree.sdk.w_2) this.first;
                    ServerInfo serverInfo = (ServerInfo) this.second;
                    Objects.requireNonNull(carrierConfigLoader);
                    // A null or empty carrier list yields a completed task with a null result and
                    // starts no downloads.
                    List list = (List) task.getResult();
                    if (list == null || list.size() <= 0) {
                        return Task.forResult(null);
                    }
                    LinkedList linkedList = new LinkedList<>();
                    for (ClientInfo clientInfo : (List<ClientInfo>) list) {
                        // The remote files object is read once per carrier. A null object makes
                        // every source of that carrier resolve to an immediate null task.
                        RemoteConfigLoader.FilesObject files = new RemoteConfigRepository(carrierConfigLoader.a, carrierConfigLoader.b, clientInfo.getCarrierId()).getFiles();
                        com.anchorfree.sdk.w_2.a_2 sourceFactory = carrierConfigLoader.c;
                        String carrierId = clientInfo.getCarrierId();
                        com.anchorfree.sdk.j_2 sources = (com.anchorfree.sdk.j_2) sourceFactory;
                        Objects.requireNonNull(sources);
                        ArrayList fileSources = new ArrayList<>();
                        // Each carrier gets two file sources, keyed "bpl" and "cnl"; only the
                        // first passes sources.d to its key.
                        fileSources.add(new com.anchorfree.sdk.v_2(new com.anchorfree.sdk.x_2(sources.a, carrierId, "bpl", sources.d), sources.b, sources.e, sources.c));
                        fileSources.add(new com.anchorfree.sdk.v_2(new com.anchorfree.sdk.x_2(sources.a, carrierId, "cnl"), sources.b, sources.e, sources.c));
                        for (com.anchorfree.sdk.v_2 source : (ArrayList<com.anchorfree.sdk.v_2>) fileSources) {
                            Objects.requireNonNull(source);
                            Task fileTask;
                            if (files != null) {
                                String valueForKey = files.getValueForKey(source.a.c);
                                // A file is fetched when the remote value differs from the stored one or the local copy is missing
                                boolean needsDownload;
                                // Example: a remote value v2 with a stored value v1 triggers a
                                // download. Equal values with an existing local file trigger none.
                                // An empty remote value never downloads, whatever the local state.
                                if (!TextUtils.isEmpty(valueForKey)) {
                                    com.anchorfree.sdk.x_2 fileKey = source.a;
                                    String storedValue = fileKey.a.e(fileKey.a(), "");
                                    String localPath = source.a.c();
                                    needsDownload = !valueForKey.equals(storedValue) || TextUtils.isEmpty(localPath)
                                            || !new File(localPath).exists();
                                } else {
                                    needsDownload = false;
                                }
                                if (needsDownload) {
                                    // A download needs serverInfo to list at least one server,
                                    // because the API prefix comes from the first entry; an empty
                                    // server list throws here.
                                    ServerEntry entry = (ServerEntry) serverInfo.getServers().get(0);
                                    com.anchorfree.sdk.x_2 fileKey = source.a;
                                    // The URL combines the server's API prefix, the key's b and c
                                    // fields and the remote value for that key.
                                    String url = String.format("https://api-%s.northghost.com/storage/project/%s/files/%s/%s",
                                            entry.getApiPrefix(), fileKey.b, fileKey.c, files.getValueForKey(fileKey.c));
                                    FileDownloader downloader = source.b;
                                    Objects.requireNonNull(downloader);
                                    // The chain runs MultiTask in the background, fetches the URL,
                                    // applies ActionTask on the immediate executor, and finally
                                    // passes the files object to the source on the source's c
                                    // executor.
                                    Task prepared = Task.callInBackground(new MultiTask(downloader));
                                    TaskContinuation fetch = new TaskContinuation(downloader, url);
                                    Executor immediate = Task.IMMEDIATE_EXECUTOR;
                                    fileTask = prepared.continueWithTask(fetch, immediate, null)
                                            .continueWith(new ActionTask(downloader), immediate, null)
                                            .continueWith(new TaskContinuation(source, files), source.c, null);
                                } else {
                                    fileTask = Task.forResult(null);
                                }
                            } else {
                                fileTask = Task.forResult(null);
                            }
                            linkedList.add(fileTask);
                        }
                    }
                    // Every file task of every carrier is joined; the joined task is returned
                    // through NoOpTask on the immediate executor.
                    Task allTask = Task.whenAll(linkedList);
                    Objects.requireNonNull(allTask, (String) null);
                    return allTask.continueWith(NoOpTask.INSTANCE, Task.IMMEDIATE_EXECUTOR, null);
                }
                case 8: {
                    com.anchorfree.sdk.d0_2 sdkCore = (com.anchorfree.sdk.d0_2) this.first;
                    VpnErrorEvent errorEvent = (VpnErrorEvent) this.second;
                    Objects.requireNonNull(sdkCore);
                    // The session state comes from the upstream task; the exception comes from the
                    // error event's payload.
                    com.anchorfree.sdk.b0_2 sessionState = (com.anchorfree.sdk.b0_2) task.getResult();
                    if (sessionState != null) {
                        com.anchorfree.sdk.p_2 tracker = sdkCore.e;
                        VpnException exception = errorEvent.payload.exception;
                        Executor executor = sdkCore.f;
                        Objects.requireNonNull(tracker);
                        // The start-failure report runs as fire-and-forget on `sdkCore.f`. This step
                        // returns null before the report is sent, and any error in sending it does not
                        // reach this chain. Without a session state nothing is attempted.
                        Task.call(new SdkCallable(tracker, sessionState, exception), executor);
                    }
                    return null;
                }
                case 9: {
                    l0_2 notifier = (l0_2) this.first;
                    l0_2.a_2 notificationConfig = (l0_2.a_2) this.second;
                    Objects.requireNonNull(notifier);
                    // A null Messenger means binding failed; only the error is logged and no
                    // message is sent.
                    Messenger messenger = (Messenger) task.getResult();
                    Notification notification = null;
                    if (messenger != null) {
                        // With no notification config, or on Android O and later with an empty
                        // channel id, notification stays null and a message carrying null is still
                        // sent.
                        if (notificationConfig != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                if (notificationConfig.d.length() == 0) {
                                    Logger2.sink.logError(notifier.a.tag, "Achtung - will get empty channel on O");
                                } else {
                                    // From Android O a notification needs a channel id, so d is
                                    // passed as the channel. The pre-O branch builds the same
                                    // notification without a channel.
                                    Notification.Builder builder = new Notification.Builder(notifier.b_4, notificationConfig.d);
                                    Notification.Builder contentIntent = builder.setSmallIcon(notificationConfig.c).setContentTitle(notificationConfig.a).setContentText(notificationConfig.b_4).setContentIntent(notificationConfig.e);
                                    contentIntent.setLargeIcon(notificationConfig.f);
                                    // An ongoing notification cannot be swiped away, and
                                    // only-alert-once stops repeated sound or vibration when the
                                    // notification is updated.
                                    builder.setOnlyAlertOnce(true).setOngoing(true);
                                    builder.setStyle(new Notification.BigTextStyle().bigText(notificationConfig.b_4));
                                    notification = builder.build();
                                }
                            } else {
                                Notification.Builder builder = new Notification.Builder(notifier.b_4);
                                Notification.Builder contentIntent = builder.setSmallIcon(notificationConfig.c).setContentTitle(notificationConfig.a).setContentText(notificationConfig.b_4).setContentIntent(notificationConfig.e);
                                contentIntent.setLargeIcon(notificationConfig.f);
                                builder.setOnlyAlertOnce(true).setOngoing(true);
                                builder.setStyle(new Notification.BigTextStyle().bigText(notificationConfig.b_4));
                                notification = builder.build();
                            }
                        }
                        notifier.a.debug("Sending notification to service %s", notification);
                        // Message code 1 carries the notification as obj. send can throw
                        // RemoteException, which leaves apply through rethrow.
                        messenger.send(Message.obtain(null, 1, notification));
                    } else {
                        Logger2.sink.logError(notifier.a.tag, "Failed to bind to notification service");
                    }
                    return null;
                }
                case 10: {
                    ConfigLoadManager loadManager = (ConfigLoadManager) this.first;
                    ConfigLoadRequest loadRequest = (ConfigLoadRequest) this.second;
                    Objects.requireNonNull(loadManager);
                    // A faulted upstream task is passed on as a new faulted task with the same
                    // error, and no load is started.
                    if (task.isFaulted()) {
                        return Task.forError(task.getError());
                    }
                    TaggedWrapper completion = new TaggedWrapper(3);
                    // The load starts with the request's key, arguments and options.
                    // ConfigLoadCallback receives completion, and the returned task is the one
                    // that completion holds.
                    loadRequest.loader.load(loadRequest.loadKey, loadRequest.loadArgs, loadRequest.loadOptions, new ConfigLoadCallback(loadManager, loadRequest, completion));
                    return (Task) completion.payload;
                }
                default: {
                    RemoteVpnController remoteVpnController = (RemoteVpnController) this.first;
                    String reason = (String) this.second;
                    Logger2.sink.logInfo(remoteVpnController.log.tag, "remoteVpn stopVpn");
                    TaggedWrapper completion = new TaggedWrapper(3);
                    // The death handler and StopVpnCallback both receive completion, so the
                    // returned task's outcome comes from them or from the catch below.
                    BinderDeathHandler deathHandler = new BinderDeathHandler(remoteVpnController, completion);
                    Object service = task.getResult();
                    Objects.requireNonNull(service, "task must have not null result");
                    com.anchorfree.vpnsdk.vpnservice.f_2 vpnService = (com.anchorfree.vpnsdk.vpnservice.f_2) service;
                    IBinder asBinder = vpnService.asBinder();
                    try {
                        vpnService.g2(reason, new StopVpnCallback(remoteVpnController, asBinder, deathHandler, completion));
                    } catch (RemoteException e) {
                        remoteVpnController.releaseBinder(asBinder, deathHandler);
                        completion.setException(e);
                    }
                    return (Task) completion.payload;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Overloads that share a first parameter type differ only in the second, so the static type of
     * that argument picks the kind. A bare null second argument is ambiguous and does not compile.
     */
    public VpnTaskContinuation(HydraCredentialsSource hydraCredentialsSource, SessionConfig sessionConfig) {
        this.kind = 5;
        this.first = hydraCredentialsSource;
        this.second = sessionConfig;
    }

    public VpnTaskContinuation(HydraCredentialsSource hydraCredentialsSource, CredentialsParams credentialsParams) {
        this.kind = 6;
        this.first = hydraCredentialsSource;
        this.second = credentialsParams;
    }

    public VpnTaskContinuation(com.anchorfree.sdk.d0_2 sdkCore, VpnErrorEvent errorEvent) {
        this.kind = 8;
        this.first = sdkCore;
        this.second = errorEvent;
    }

    public VpnTaskContinuation(com.anchorfree.sdk.e_2 vpnManager, CredentialsRequest request) {
        this.kind = 0;
        this.first = vpnManager;
        this.second = request;
    }

    public VpnTaskContinuation(com.anchorfree.sdk.f_2 vpnSessionController, SessionConfig sessionConfig) {
        this.kind = 3;
        this.first = vpnSessionController;
        this.second = sessionConfig;
    }

    public VpnTaskContinuation(com.anchorfree.sdk.f_2 vpnSessionController, RunnableListener runnableListener) {
        this.kind = 2;
        this.first = vpnSessionController;
        this.second = runnableListener;
    }

    public VpnTaskContinuation(com.anchorfree.sdk.f_2 vpnSessionController, String reason) {
        this.kind = 1;
        this.first = vpnSessionController;
        this.second = reason;
    }

    public VpnTaskContinuation(com.anchorfree.sdk.h_2 sdkManager, Task task) {
        this.kind = 4;
        this.first = sdkManager;
        this.second = task;
    }

    public VpnTaskContinuation(l0_2 notifier, l0_2.a_2 notificationConfig) {
        this.kind = 9;
        this.first = notifier;
        this.second = notificationConfig;
    }

    public VpnTaskContinuation(com.anchorfree.sdk.w_2 carrierConfigLoader, ServerInfo serverInfo) {
        this.kind = 7;
        this.first = carrierConfigLoader;
        this.second = serverInfo;
    }

    public VpnTaskContinuation(ConfigLoadManager loadManager, ConfigLoadRequest loadRequest) {
        this.kind = 10;
        this.first = loadManager;
        this.second = loadRequest;
    }

    /**
     * Kind 1 builds this step to perform the remote stop on the service executor.
     */
    public VpnTaskContinuation(RemoteVpnController remoteVpnController, String reason) {
        this.kind = 11;
        this.first = remoteVpnController;
        this.second = reason;
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed. The
        // cast is unchecked and erased, so the original throwable is thrown as it is and the
        // method never returns normally.
        throw (T) thrown;
    }
}
