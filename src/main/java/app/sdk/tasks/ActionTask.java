/*
 * Bundles fifteen task continuations into one class: each constructor stores a kind number and one
 * target object, and execute switches on that kind to run the matching step once the antecedent
 * task has finished. Most branches read task.getResult() and hand it to the target. Some return a
 * value, a new task or a file, while the rest only cause side effects and return null. Any
 * throwable raised inside a branch, checked or not, leaves execute unwrapped through sneakyThrow.
 * Kind 12 chains a further ActionTask of kind 13 onto a task held by the service, so one
 * continuation can schedule another.
 */
package app.sdk.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Pair;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.SdkNotificationService;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.e0_2;
import com.anchorfree.sdk.g0_2;
import com.anchorfree.sdk.l0_2;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import app.multi.TaggedWrapper;

import exceptions.BindFailedException;
import exceptions.WrongStateException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import client.SocketProtector;

import startup.StartArguments;

import app.vpn.tasks2.ConnectionManager;
import app.vpn.tasks2.FileDownloader;
import app.vpn.tasks2.MultiAdapter;
import core.NotificationServiceBinder;
import com.anchorfree.sdk.f_2;
import app.vpn.tasks2.StringParcelable;
import app.vpn.tasks2.TaskContinuation;
import app.vpn.tasks2.TlsConfigurer;
import app.vpn.tasks2.VpnTaskContinuation;

import okhttp3.Response;

import app.vpn.ipc.ConfigStore;

/**
 * Continuation whose behaviour is selected by {@code kind}; each constructor binds one target.
 */
public final class ActionTask implements tasks.Continuation {
    /**
     * Selects the branch of execute and is fixed by the constructor, from 0 to 14; kind 14 is
     * handled by the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch works on; execute casts it back to the type its constructor
     * took, so kind and target always match.
     */
    public final Object target;

    /**
     * Each overload writes its own kind, so the static type of the argument at the call site
     * decides which branch execute later runs.
     */
    public ActionTask(servers.ServerInfo serverInfo) { this.kind = 0; this.target = serverInfo; }
    public ActionTask(com.anchorfree.sdk.e_2 manager) { this.kind = 1; this.target = manager; }
    public ActionTask(com.anchorfree.vpnsdk.vpnservice.j_2[] allowedStates) { this.kind = 2; this.target = allowedStates; }
    public ActionTask(FileDownloader downloader) { this.kind = 3; this.target = downloader; }
    public ActionTask(f_2 handler) { this.kind = 4; this.target = handler; }
    public ActionTask(ConnectionManager connectionManager) { this.kind = 5; this.target = connectionManager; }
    public ActionTask(callbacks.TrafficListener listener) { this.kind = 6; this.target = listener; }
    public ActionTask(g0_2.a networkCallback) { this.kind = 7; this.target = networkCallback; }
    public ActionTask(l0_2 notifier) { this.kind = 8; this.target = notifier; }
    public ActionTask(com.anchorfree.sdk.w_2 loader) { this.kind = 9; this.target = loader; }
    public ActionTask(client.Pinger pinger) { this.kind = 10; this.target = pinger; }
    public ActionTask(ConfigStore configStore) { this.kind = 11; this.target = configStore; }
    public ActionTask(AFVpnService service) { this.kind = 12; this.target = service; }
    public ActionTask(StartArguments startArguments) { this.kind = 13; this.target = startArguments; }
    public ActionTask(receivers.ActionReceiver receiver) { this.kind = 14; this.target = receiver; }

    @Override
    public final Object execute(tasks.Task task) {
        // The outer try sends every throwable to sneakyThrow. That covers checked IOExceptions
        // from the temp-file branch and errors rethrown from faulted antecedents.
        try {
            switch (this.kind) {
                case 0:
                    servers.ServerInfo serverInfo = (servers.ServerInfo) this.target;
                    // A successful antecedent passes the stored server info through unchanged. A
                    // faulted one has its error rethrown, so the fault carries on down the chain
                    // instead of being replaced by the value.
                    if (!task.isFaulted()) {
                        return serverInfo;
                    }
                    throw task.getError();
                case 1:
                    com.anchorfree.sdk.e_2 manager = (com.anchorfree.sdk.e_2) this.target;
                    // Reads the carrier id from field a, wraps it in a StringParcelable and hands
                    // it to field e's a method; the antecedent's result is ignored.
                    manager.e.a(new StringParcelable(manager.a.getCarrierId()));
                    return null;
                case 2:
                    com.anchorfree.vpnsdk.vpnservice.j_2[] allowedStates = (com.anchorfree.vpnsdk.vpnservice.j_2[]) this.target;
                    // Compares the antecedent's result to each allowed state by identity. For
                    // example, with allowed states {X, Y}, a result of Y returns null and any
                    // other result throws WrongStateException; an empty array makes every call
                    // throw.
                    com.anchorfree.vpnsdk.vpnservice.j_2 state = (com.anchorfree.vpnsdk.vpnservice.j_2) task.getResult();
                    int length = allowedStates.length;
                    for (int i = 0; i < length; i++) {
                        if (allowedStates[i] == state) {
                            return null;
                        }
                    }
                    throw new WrongStateException("Wrong state to call start");
                case 3:
                    FileDownloader downloader = (FileDownloader) this.target;
                    Objects.requireNonNull(downloader);
                    if (!task.isFaulted()) {
                        // Streams the response body into a new temp file named with prefix remote
                        // and suffix file, 10240 bytes per read. The loop stops at the first read
                        // that does not return a positive count, then closes the output and
                        // returns the file.
                        Response response = (Response) task.getResult();
                        // A null response throws NullPointerException before any temp file is
                        // created.
                        Objects.requireNonNull((Object) response, (String) null);
                        InputStream input = response.body().source().inputStream();
                        File tempFile = File.createTempFile("remote", "file");
                        FileOutputStream output = new FileOutputStream(tempFile);
                        byte[] buffer = new byte[10240];
                        while (true) {
                            int read = input.read(buffer);
                            if (read > 0) {
                                output.write(buffer, 0, read);
                            } else {
                                output.close();
                                return tempFile;
                            }
                        }
                    } else {
                        throw task.getError();
                    }
                case 4:
                    f_2 handler = (f_2) this.target;
                    Objects.requireNonNull(handler);
                    // Takes the session config from the antecedent, then runs a BoundCheckCallable
                    // for the handler's remote VPN controller through Task.call. That task is
                    // continued with a TaskContinuation holding the handler and config, and the
                    // resulting task is returned, so the chain waits on it.
                    SessionConfig config = (SessionConfig) task.getResult();
                    remote.RemoteVpnController remoteVpn = handler.b.a;
                    Objects.requireNonNull(remoteVpn);
                    return tasks.Task.call(new BoundCheckCallable(remoteVpn)).continueWith(new TaskContinuation(handler, config), tasks.Task.DEFAULT_EXECUTOR, null);
                case 5:
                    ConnectionManager connectionManager = (ConnectionManager) this.target;
                    // Builds a TlsConfigurer from the manager's context and client configurer plus
                    // the SocketProtector produced by the antecedent.
                    return new TlsConfigurer(connectionManager.context, (SocketProtector) task.getResult(), connectionManager.clientConfigurer, null);
                case 6:
                    notifyTrafficListener(task);
                    return null;
                case 7:
                    g0_2.a networkCallback = (g0_2.a) this.target;
                    Objects.requireNonNull(networkCallback);
                    SessionConfig sessionConfig = (SessionConfig) task.getResult();
                    // A null session config ends the step with nothing sent. Otherwise its reason
                    // is set to a_network before it goes to the outer object's field b, together
                    // with an empty listener.
                    if (sessionConfig == null) {
                        return null;
                    }
                    sessionConfig.updateReason("a_network");
                    networkCallback.this$0.b.a(sessionConfig, callbacks.RunnableListener.EMPTY);
                    return null;
                case 8:
                    l0_2 notifier = (l0_2) this.target;
                    Objects.requireNonNull(notifier);
                    l0_2.a_2 notification = (l0_2.a_2) task.getResult();
                    // The notification from the antecedent is logged first and is then delivered
                    // only after a notification service task is obtained below.
                    notifier.a.debug("Got notification UI: %s", notification);
                    NotificationServiceBinder binder = notifier.e;
                    tasks.Task serviceTask;
                    // Binds the notification service on first use; a failed bind yields a faulted task.
                    obtainTask: {
                        // A null serviceSource means no bind is held. A new TaggedWrapper and
                        // connection are stored on the binder before bindService is called with
                        // BIND_AUTO_CREATE.
                        if (binder.serviceSource == null) {
                            logging.Logger2 binderLogger = NotificationServiceBinder.LOG;
                            logging.Logger2.delegate.log(binderLogger.tag, "bindService is null");
                            binder.serviceSource = new TaggedWrapper(3);
                            binder.connection = binder.new Connection(null);
                            Intent intent = new Intent(binder.context, SdkNotificationService.class);
                            // When the bind is refused, serviceSource goes back to null, so the
                            // next call binds again instead of reusing this wrapper.
                            if (!binder.context.bindService(intent, binder.connection, Context.BIND_AUTO_CREATE)) {
                                binder.serviceSource = null;
                                logging.Logger2.delegate.log(binderLogger.tag, "return task with error");
                                serviceTask = tasks.Task.forError(new BindFailedException());
                                break obtainTask;
                            }
                        }
                        logging.Logger2 statusLogger = NotificationServiceBinder.LOG;
                        Object[] args = new Object[3];
                        // The wrapper's payload task is logged with its current result and error
                        // and becomes the service task. Later calls therefore reuse this same task
                        // instead of binding again.
                        tasks.Task pending = (tasks.Task) binder.serviceSource.payload;
                        args[0] = pending;
                        args[1] = pending.getResult();
                        args[2] = ((tasks.Task) binder.serviceSource.payload).getError();
                        statusLogger.debug("return service task %s result: %s error: %s", args);
                        serviceTask = (tasks.Task) binder.serviceSource.payload;
                    }
                    // The notification is chained through VpnTaskContinuation on whichever task
                    // was obtained, including the one faulted with BindFailedException.
                    serviceTask.continueWith(new VpnTaskContinuation(notifier, notification), tasks.Task.DEFAULT_EXECUTOR, null);
                    return null;
                case 9:
                    com.anchorfree.sdk.w_2 loader = (com.anchorfree.sdk.w_2) this.target;
                    Objects.requireNonNull(loader);
                    // Collects one remote config per client, each read from a
                    // RemoteConfigRepository built for that client's carrier id. Null lookups are
                    // dropped and a null client list gives an empty list; for example, three
                    // clients with one missing config yield a list of two.
                    ArrayList list = new ArrayList<>();
                    List clients = (List) task.getResult();
                    if (clients != null) {
                        for (ClientInfo info : (List<ClientInfo>) clients) {
                            i2.RemoteConfigResponse configResponse = new RemoteConfigRepository(loader.a, loader.b, info.getCarrierId()).b();
                            if (configResponse != null) {
                                list.add(configResponse);
                            }
                        }
                    }
                    return list;
                case 10:
                    client.Pinger pinger = (client.Pinger) this.target;
                    Objects.requireNonNull(pinger);
                    // Only a faulted ping start is logged. Success and failure both return null,
                    // so the chain carries no result onward.
                    if (task.isFaulted()) {
                        logging.Logger2 pingLogger = pinger.logger;
                        Exception error = task.getError();
                        logging.Logger2.delegate.logError(pingLogger.tag, "Error by starting ping command", error);
                    }
                    return null;
                case 11:
                    // Pairs the session info from the antecedent with the stored config store as
                    // this step's result.
                    return new Pair<>((session.SessionInfo) task.getResult(), (ConfigStore) this.target);
                case 12:
                    AFVpnService service = (AFVpnService) this.target;
                    Objects.requireNonNull(service);
                    try {
                        // Present start arguments are logged, and a kind 13 ActionTask is chained
                        // on the task held in the service's O wrapper so they are applied once
                        // that task completes. Any throwable here is logged through the service
                        // logger and swallowed, so the step still returns null.
                        StartArguments startArguments = (StartArguments) task.getResult();
                        if (startArguments != null) {
                            logging.Logger2 serviceLogger = service.u;
                            StringBuilder sb = new StringBuilder();
                            sb.append("Got start arguments ");
                            sb.append(startArguments);
                            serviceLogger.info(sb.toString());
                            ((tasks.Task) service.O.payload).continueWith(new ActionTask(startArguments), tasks.Task.DEFAULT_EXECUTOR, null);
                        } else {
                            // Null start arguments only produce a log line; nothing is chained.
                            logging.Logger2 serviceLogger = service.u;
                            logging.Logger2.delegate.log(serviceLogger.tag, "No start arguments for vpn always on");
                        }
                    } catch (Throwable th) {
                        service.u.exception(th);
                    }
                    return null;
                case 13:
                    StartArguments arguments = (StartArguments) this.target;
                    // A null reconnect manager throws NullPointerException, which leaves through
                    // sneakyThrow. Otherwise j receives the arguments before h receives them
                    // together with true and CURSOR_LONG_READER.
                    com.anchorfree.vpnsdk.reconnect.a_2 reconnectManager = (com.anchorfree.vpnsdk.reconnect.a_2) task.getResult();
                    Objects.requireNonNull((Object) reconnectManager, (String) null);
                    reconnectManager.j(arguments);
                    reconnectManager.h(arguments, true, MultiAdapter.CURSOR_LONG_READER);
                    return null;
                default:
                    // Kind 14 registers the receiver on its own context for the single action
                    // string that ActionReceiver.action returns for that context.
                    receivers.ActionReceiver receiver = (receivers.ActionReceiver) this.target;
                    Objects.requireNonNull(receiver);
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(receivers.ActionReceiver.action(receiver.context));
                    receiver.context.registerReceiver(receiver, intentFilter);
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes the listener target and the finished task to e0_2.a; the step always yields null.
     */
    private final Object notifyTrafficListener(tasks.Task task) {
        e0_2.a((callbacks.TrafficListener) this.target, task);
        return null;
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable is thrown as is. The RuntimeException
        // return type only lets callers write throw sneakyThrow(...); no value is ever returned.
        throw (T) thrown;
    }
}
