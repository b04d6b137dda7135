// Stand-in for the VPN SDK's VPN manager (shrunk name e_2): the client info, the event bus and the partner-API client (f, also the lock of its teardown).
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.exceptions.PartnerApiException;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.vpn.ipc.TrafficStats;
import app.vpn.tasks2.VpnServiceCallbacks;
import appinfo.AppInfo;
import callbacks.SessionCallback;
import components.SdkComponents;
import config.ConnectRequest;
import errors.VpnException;
import factory.LoginSettings;
import i2.RemoteConfigResponse;
import logging.Logger2;
import servers.ServerInfo;
import stats.StatsRequest;

public class e_2 implements VpnServiceCallbacks {
    public final ClientInfo a;
    public final l_2 e;
    public final Object f;

    public e_2(ClientInfo clientInfo, l_2 eventBus, Object apiClient) {
        this.a = clientInfo;
        this.e = eventBus;
        this.f = apiClient;
        this.clientInfo = clientInfo;
        this.apiClient = apiClient;
    }

    public static final Logger2 k = new Logger2("VpnManager");

    /** The preferences store. */
    public q_2 c;
    /** Runs the partner-API calls with retries. */
    public a0_2 d;
    /** The login settings. */
    public Object g;
    /** Runs the callbacks to the app. */
    public Executor h;
    /** The retry policy of the partner-API calls. */
    public a0_2.a_2 i;
    /** The app's info. */
    public AppInfo appInfo;
    /** Runs the manager's own work, one at a time. */
    public ExecutorService worker;
    /** a, c, d, f, g, h and i under the names other callers use. */
    public final ClientInfo clientInfo;
    public final Object apiClient;
    public q_2 prefs;
    public a0_2 credentialsCache;
    public Object cachePolicy = g;
    public a0_2.a_2 cacheExecutor;
    public Executor callbackExecutor;

    public e_2(SdkComponents components, q_2 prefs, ClientInfo clientInfo, a0_2 retries, l_2 eventBus, AppInfo appInfo,
               Executor callbackExecutor, ExecutorService worker) {
        this(clientInfo, eventBus, components);
        this.c = prefs;
        this.prefs = prefs;
        this.d = retries;
        this.credentialsCache = retries;
        this.h = callbackExecutor;
        this.callbackExecutor = callbackExecutor;
        this.appInfo = appInfo;
        this.worker = worker;
    }

    /** Whether the partner-API error has the given content (for example "PARSE_EXCEPTION"). */
    public static boolean g(PartnerApiException error, String content) {
        return content.equals(error.getContent());
    }

    /**
     * The partner backend is a server; only the login reaches its stand-in (through f), so each
     * other call below tells its callback that the backend could not be reached.
     */
    private static VpnException unreachable() {
        return new VpnException("Partner backend is not reachable");
    }

    /**
     * Logs in with the auth method through the partner-API client f (the device info, then the login call); the
     * task gives the login result. A manager without a client reaches no backend.
     */
    public tasks.Task login(auth.AuthMethod method, android.os.Bundle extras) {
        if (!(f instanceof app.sdk.tasks.PartnerApiClient)) {
            return tasks.Task.forError(unreachable());
        }
        app.sdk.tasks.PartnerApiClient client = (app.sdk.tasks.PartnerApiClient) f;
        final app.sdk.tasks.ServiceTask loginCall = new app.sdk.tasks.ServiceTask(client,
                new util.ObjectPair<>(method.type, method.token), extras != null ? extras : new android.os.Bundle());
        return tasks.Task.call(new app.sdk.tasks.MultiTask(client), tasks.Task.BACKGROUND_EXECUTOR)
                .continueWithTask(new tasks.Continuation() {
                    @Override
                    public Object then(tasks.Task device) {
                        return device.isFaulted() ? device : loginCall.execute(device);
                    }
                }, tasks.Task.IMMEDIATE_EXECUTOR, null);
    }

    @Override
    public void onPermissionResult(SessionCallback<Boolean> callback) {
        callback.onError(unreachable());
    }

    @Override
    public void onConnected(SessionCallback<ServerInfo> callback) {
        callback.onError(unreachable());
    }

    @Override
    public void requestConnect(ConnectRequest request, SessionCallback<ServerInfo> callback) {
        callback.onError(unreachable());
    }

    @Override
    public void onStatusChanged(SessionCallback<RemoteConfigResponse> callback) {
        callback.onError(unreachable());
    }

    /** Ready once the manager knows its client. */
    @Override
    public boolean isReady() {
        return a != null;
    }

    @Override
    public void requestStatistics(StatsRequest request, SessionCallback<TrafficStats> callback) {
        callback.onError(unreachable());
    }

    /** Set once a login made through f succeeds. */
    private volatile boolean loggedIn;

    /** Whether a login made through f has succeeded. */
    public boolean c() {
        return loggedIn;
    }

    /** Logs in with the auth method; the callback hears the login result or the error, on the main thread. */
    public void f(auth.AuthMethod method, SessionCallback callback) {
        login(method, null).continueWith(new tasks.Continuation() {
            @Override
            public Object then(tasks.Task task) {
                if (task.isFaulted()) {
                    k.error("Login failed", task.getError());
                    callback.onError(VpnException.cast(task.getError()));
                } else {
                    loggedIn = true;
                    // The issued token is kept for the carrier, where the partner-API calls read it.
                    if (prefs != null && task.getResult() instanceof partner.LoginResponse) {
                        new app.vpn.tasks2.TaskContinuation(e_2.this, new m.LoginCredentials(
                                ((partner.LoginResponse) task.getResult()).getAccessToken(), method.type)).a(task);
                    }
                    callback.onSuccess(task.getResult());
                }
                return null;
            }
        }, new android.os.Handler(android.os.Looper.getMainLooper())::post, null);
    }
}
