/*
 * Groups eight task continuations selected by kind, each holding a target plus two inputs from its
 * constructor; execute runs the chosen step when the antecedent task is done. The steps post a
 * user login, start the VPN after a bound check, build credentials, forward a bridge event, start
 * a ping, preload credentials, report through a session reporter and connect a transport. Several
 * steps return a task taken from a TaggedWrapper, and that wrapper is handed to the callbacks,
 * cancellers or timeouts set up beside it. Callers should therefore chain on the returned task
 * rather than treat the call's return as completion.
 */
package app.sdk.tasks;

import android.os.Bundle;
import android.text.TextUtils;

import com.anchorfree.partner.celpher.PartnerCelpher;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.y_2;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;

import app.multi.TaggedWrapper;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import ipc.CredentialsListener;
import app.vpn.ipc.ScheduledDisconnect;
import app.vpn.ipc.TransportBase;

/**
 * Continuation whose behaviour is selected by {@code kind}; each constructor binds a target and two arguments.
 */
public final class ServiceTask implements tasks.Continuation {
    /**
     * Selects the branch of execute, from 0 to 7; kind 7 is served by the default branch.
     */
    public final int kind;
    /**
     * Receiver of the step; argument and extra are its two inputs, and execute casts them back to
     * the types the matching constructor took.
     */
    public final Object target;
    public final Object argument;
    public final Object extra;

    public ServiceTask(com.anchorfree.sdk.f_2 sessionController, SessionConfig sessionConfig, Bundle bundle) { this.kind = 1; this.target = sessionController; this.argument = sessionConfig; this.extra = bundle; }
    public ServiceTask(CredentialsListener listener, i2.RemoteConfigResponse remoteConfigResponse, servers.ServerInfo serverInfo) { this.kind = 2; this.target = listener; this.argument = remoteConfigResponse; this.extra = serverInfo; }
    public ServiceTask(bridge.RemoteBridge remoteBridge, String key, bridge.BridgeEvent event) { this.kind = 3; this.target = remoteBridge; this.argument = key; this.extra = event; }
    public ServiceTask(client.Pinger pinger, tasks.CancellationSignal cancellationSignal, String domain) { this.kind = 4; this.target = pinger; this.argument = cancellationSignal; this.extra = domain; }
    public ServiceTask(com.anchorfree.vpnsdk.vpnservice.VpnController vpnController, String location, Bundle bundle) { this.kind = 5; this.target = vpnController; this.argument = location; this.extra = bundle; }
    public ServiceTask(com.anchorfree.vpnsdk.vpnservice.VpnController vpnController, String name, holder.ValueHolder requestHolder) { this.kind = 6; this.target = vpnController; this.argument = name; this.extra = requestHolder; }
    public ServiceTask(com.anchorfree.vpnsdk.vpnservice.VpnController vpnController, app.vpn.data.ConnectRequest connectRequest, tasks.CancellationSignal cancellationSignal) { this.kind = 7; this.target = vpnController; this.argument = connectRequest; this.extra = cancellationSignal; }
    public ServiceTask(PartnerApiClient partnerApiClient, util.ObjectPair auth, Bundle bundle) { this.kind = 0; this.target = partnerApiClient; this.argument = auth; this.extra = bundle; }

    @Override
    public final Object execute(tasks.Task task) {
        switch (this.kind) {
            case 0:
                PartnerApiClient partnerApiClient = (PartnerApiClient) this.target;
                util.ObjectPair auth = (util.ObjectPair) this.argument;
                Bundle bundle = (Bundle) this.extra;
                Objects.requireNonNull(partnerApiClient);
                // Builds the login form. access_token is added only when auth's second element is
                // non-null, and auth_method comes from its first element.
                HashMap params = new HashMap();
                String accessToken = (String) auth.second;
                if (accessToken != null) {
                    params.put("access_token", accessToken);
                }
                params.put("auth_method", (String) auth.first);
                Map deviceInfo = (Map) task.getResult();
                Objects.requireNonNull(deviceInfo);
                // device_id must be present in the antecedent's device map; a missing id throws
                // NullPointerException before any request is made.
                String deviceId = (String) deviceInfo.get("device_id");
                Objects.requireNonNull(deviceId, (String) null);
                params.putAll(partnerApiClient.clientInfo.asMap());
                // Device info is added after client info, so on a key clash the device value wins.
                // The app fields and bundle entries are added later still and override both.
                params.putAll(deviceInfo);
                HashMap appParams = new HashMap();
                PartnerCelpher partnerCelpher = partnerApiClient.celpher;
                List<String> list = null;
                // The native partner-celpher library is ensured loaded before each native call. A
                // null array from either call becomes an empty string after the join.
                natives.NativeLoader.ensureLoaded(partnerCelpher.a, "partner-celpher");
                String[] ss = partnerCelpher.ss(partnerCelpher.a, deviceId);
                appParams.put("app_signatures", TextUtils.join(",", ss != null ? Arrays.asList(ss) : new ArrayList()));
                natives.NativeLoader.ensureLoaded(partnerCelpher.a, "partner-celpher");
                String[] sc = partnerCelpher.sc(partnerCelpher.a);
                if (sc != null) {
                    list = Arrays.asList(sc);
                }
                appParams.put("signatures", TextUtils.join(",", list != null ? list : new ArrayList()));
                appParams.put("app", partnerApiClient.packageName);
                appParams.put("app_version", partnerApiClient.appVersion);
                appParams.put("sdk_version", partnerApiClient.sdkVersion);
                params.putAll(appParams);
                // Each bundle key is copied in as a string and overrides any earlier field of the
                // same name.
                for (String extraKey : bundle.keySet()) {
                    params.put(extraKey, bundle.getString(extraKey));
                }
                TaggedWrapper loginResult = new TaggedWrapper(3);
                // The URL is read once and shared by the request and its ResponseCallback, so both
                // refer to the same base address.
                String url = partnerApiClient.sessionProvider.currentUrl();
                partnerApiClient.httpClient.request(url, "/user/login", params, new JsonCallback<>(partnerApiClient.sessionStore, partner.LoginResponse.class, new PartnerApiClient.ResponseCallback<>(partnerApiClient.sessionProvider, url, loginResult, null)));
                // The wrapper's payload task is returned at once, before the login response
                // arrives.
                return (tasks.Task) loginResult.payload;
            case 1:
                com.anchorfree.sdk.f_2 sessionController = (com.anchorfree.sdk.f_2) this.target;
                SessionConfig sessionConfig = (SessionConfig) this.argument;
                Bundle startExtras = (Bundle) this.extra;
                y_2 vpnStarter = sessionController.b;
                String virtualLocation = sessionConfig.getVirtualLocation();
                String reason = sessionConfig.getReason();
                vpnconfig.AppPolicy policy = sessionConfig.getAppPolicy();
                Objects.requireNonNull(vpnStarter);
                // Sequence: ensureBound, then the start TaskStep with location, reason, policy and
                // extras on the work executor, then a TaskContinuation that receives resultSource
                // on the result executor. resultSource.c() is returned immediately.
                com.anchorfree.sdk.c_2.b_2 resultSource = new com.anchorfree.sdk.c_2.b_2();
                remote.RemoteVpnController remoteVpnController = vpnStarter.a;
                logging.Logger2 remoteLogger = remoteVpnController.logger;
                logging.Logger2.delegate.log(remoteLogger.tag, "Start vpn and check bound");
                tasks.Task boundTask = remoteVpnController.ensureBound();
                bridge.TaskStep startStep = new bridge.TaskStep(remoteVpnController, virtualLocation, reason, policy, startExtras);
                Executor workExecutor = remoteVpnController.workExecutor;
                boundTask.continueWithTask(new d2.k_2(boundTask, null, startStep), workExecutor, null).continueWith(new app.vpn.tasks2.TaskContinuation(remoteVpnController, resultSource), remoteVpnController.resultExecutor, null);
                return resultSource.c();
            case 2:
                // Delegates entirely to HydraCredentialsSource.d with the listener, remote config,
                // server info and the finished task.
                return HydraCredentialsSource.d((CredentialsListener) this.target, (i2.RemoteConfigResponse) this.argument, (servers.ServerInfo) this.extra, task);
            case 3:
                bridge.RemoteBridge remoteBridge = (bridge.RemoteBridge) this.target;
                String key = (String) this.argument;
                bridge.BridgeEvent event = (bridge.BridgeEvent) this.extra;
                Objects.requireNonNull(remoteBridge);
                // A null listener drops the event. Otherwise the bridge's converter turns the
                // event into the payload that is sent under key.
                listeners.RemoteListener listener = (listeners.RemoteListener) task.getResult();
                if (listener != null) {
                    listener.send(key, remoteBridge.converter.convert(event));
                }
                return null;
            case 4:
                client.Pinger pinger = (client.Pinger) this.target;
                tasks.CancellationSignal cancellationSignal = (tasks.CancellationSignal) this.argument;
                String domain = (String) this.extra;
                // Holding the pinger's lock makes the cancellation check and the write of
                // pingHandle one step for any code synchronized on the same pinger. A cancelled
                // signal skips everything.
                synchronized (pinger) {
                    if (!cancellationSignal.isCancelled()) {
                        InetAddress inetAddress = (InetAddress) task.getResult();
                        if (inetAddress != null) {
                            // Only IPv4 addresses start a ping. A non-null IPv6 result is ignored
                            // without a log, while a null result logs the domain as skipped.
                            if (inetAddress instanceof Inet4Address) {
                                String hostAddress = inetAddress.getHostAddress();
                                pinger.pingHandle = pinger.pingEngine.startPing(hostAddress);
                            }
                        } else {
                            pinger.logger.error("Error by resolving domain: " + domain + ". Ping command was skipped.");
                        }
                    }
                }
                return null;
            case 5:
                com.anchorfree.vpnsdk.vpnservice.VpnController vpnController = (com.anchorfree.vpnsdk.vpnservice.VpnController) this.target;
                String location = (String) this.argument;
                Bundle extras = (Bundle) this.extra;
                credentials.CredentialsHelper credentialsHelper = vpnController.C;
                Objects.requireNonNull(credentialsHelper);
                // Copies the extras so that adding virtualLocation leaves the caller's bundle
                // untouched, then calls the credentials provider's preload_credentials method.
                Bundle preloadExtras = new Bundle(extras);
                preloadExtras.putString("virtualLocation", location);
                credentialsHelper.context.getContentResolver().call(CredentialsContentProvider.a(credentialsHelper.context), "preload_credentials", null, preloadExtras);
                // The antecedent task itself is returned, so the chain keeps its original result
                // or error.
                return task;
            case 6:
                com.anchorfree.vpnsdk.vpnservice.VpnController reportController = (com.anchorfree.vpnsdk.vpnservice.VpnController) this.target;
                String name = (String) this.argument;
                holder.ValueHolder requestHolder = (holder.ValueHolder) this.extra;
                credentials.StartTracker tracker = reportController.x;
                app.vpn.data.ConnectRequest connectRequest = (app.vpn.data.ConnectRequest) requestHolder.value;
                // Cancels the tracker's previous cancellation and installs a new one, so the
                // signal passed to the finish step comes from this report.
                tracker.cancellation.cancel();
                tracker.cancellation = new d2.f_2();
                Exception error = task.getError();
                // With a connect request, its extras and the antecedent's raw error are reported.
                // Without one, empty extras are used and the error first goes through
                // VpnException.handleTrackingException.
                Bundle reportExtras = connectRequest != null ? connectRequest.extras : new Bundle();
                if (connectRequest == null) {
                    error = errors.VpnException.handleTrackingException(task.getError(), reportExtras);
                }
                tasks.CancellationSignal signal = tracker.cancellation.getSignal();
                session.SessionReporter reporter = tracker.reporter;
                Objects.requireNonNull(reporter, (String) null);
                remote.VpnParameters parameters = tracker.source.parameters;
                // Three stages run in order. The fetch for the reporter's state id is followed by
                // SessionReporterStep 0, then comes the report TaskStep with name, parameters,
                // extras and error. The finish TaskStep with error and signal comes last; the last
                // two stages run on the reporter's executor, and the final task is returned.
                tasks.Task fetchTask = reporter.fetch(reporter.state.id, null).continueWithTask(new session.SessionReporterStep(reporter, 0), tasks.Task.DEFAULT_EXECUTOR, null);
                bridge.TaskStep reportStep = new bridge.TaskStep(reporter, name, parameters, reportExtras, error);
                ScheduledExecutorService reportExecutor = reporter.executor;
                tasks.Task reportTask = fetchTask.continueWithTask(new d2.k_2(fetchTask, null, reportStep), reportExecutor, null);
                bridge.TaskStep finishStep = new bridge.TaskStep(reporter, error, parameters, reportExtras, signal);
                ScheduledExecutorService finishExecutor = reporter.executor;
                return reportTask.continueWithTask(new d2.k_2(reportTask, null, finishStep), finishExecutor, null);
            default:
                com.anchorfree.vpnsdk.vpnservice.VpnController connectController = (com.anchorfree.vpnsdk.vpnservice.VpnController) this.target;
                app.vpn.data.ConnectRequest startRequest = (app.vpn.data.ConnectRequest) this.argument;
                tasks.CancellationSignal connectSignal = (tasks.CancellationSignal) this.extra;
                Objects.requireNonNull(connectController);
                // The result wrapper goes to a TaskCanceller registered on the signal. When
                // timeoutMs is above zero, it also goes to a TimeoutRunnable scheduled on executor
                // A after timeoutMs; for example, 0 or -1 schedules nothing and the future stays
                // null.
                int timeout = startRequest.timeoutMs;
                TransportBase transportBase = connectController.K;
                Objects.requireNonNull(transportBase, (String) null);
                TaggedWrapper connectResult = new TaggedWrapper(3);
                connectSignal.register(new credentials.TaskCanceller(connectResult, 2));
                // A positive timeout schedules a task that ends the connection attempt.
                ScheduledFuture timeoutFuture = timeout > 0 ? connectController.A.schedule(new ipc.TimeoutRunnable(connectResult, timeout), timeout, TimeUnit.MILLISECONDS) : null;
                // The ScheduledDisconnect stored in P keeps the timeout future and the result
                // wrapper together on the controller.
                connectController.P = new ScheduledDisconnect(connectController, timeoutFuture, connectResult);
                try {
                    // A VpnException thrown directly by connect is passed to setException on the
                    // wrapper instead of escaping. In either case the wrapper's task is returned
                    // for the caller to chain on.
                    transportBase.connect(startRequest, connectController.y);
                } catch (errors.VpnException vpnError) {
                    connectResult.setException(vpnError);
                }
                return (tasks.Task) connectResult.payload;
        }
    }
}
