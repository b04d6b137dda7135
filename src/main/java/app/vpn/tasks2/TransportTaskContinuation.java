/*
 * Holds five deferred task steps in one Continuation type. Each constructor stores a kind number
 * and four captured values in untyped slots; apply switches on that kind, casts the slots back and
 * runs the matching step against the finished upstream task. Kind 0 wraps a login call and routes
 * its outcome to a session callback. Kind 1 forwards to HydraCredentialsSource.c. Kind 2 picks a
 * transport config and builds or reuses its credentials source. Kind 3 schedules a status report,
 * and kind 4 asks a remote service to update its config.
 */
package app.vpn.tasks2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.SessionConfig;

import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.vpn.tasks.ReportContext;
import app.vpn.tasks.StopNotifier;
import auth.AuthMethod;
import callbacks.SessionCallback;
import app.multi.TaggedWrapper;
import i2.RemoteConfigResponse;
import device.DeviceIdProvider;
import factory.LoginSettings;
import factory.TransportFactoryHolder;
import vpn.client.NetworkStatus;
import remote.RemoteVpnController;
import remote.ResultCallback;
import remote.UpdateConfigTask;
import session.SessionExtras;
import tasks.Continuation;
import tasks.Task;
import transport.TransportHolder;
import transport.TransportProvider;
import w3.CredentialsSource;

public final class TransportTaskContinuation implements Continuation {
    /**
     * Selects the branch in apply. It is set only by the constructors, so it is always 0 to 4, and
     * 4 falls to the default branch.
     */
    public final int kind;
    /**
     * The four slots carry captured arguments whose real types depend on kind. Each constructor
     * and its branch in apply must agree on slot order, or the casts throw ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override // tasks.Continuation
    public final Object apply(Task task) {
        switch (this.kind) {
            case 0: {
                com.anchorfree.sdk.e_2 vpnManager = (com.anchorfree.sdk.e_2) this.first;
                AuthMethod authMethod = (AuthMethod) this.second;
                Bundle bundle = (Bundle) this.third;
                SessionCallback sessionCallback = (SessionCallback) this.fourth;
                // Passes "login", a RouteTask carrying the manager, auth method and bundle, 0, the
                // retry count read from the manager's g field as LoginSettings, and its i field to
                // d.a. The resulting task then passes its outcome to ResultCallbackTask for the
                // session callback on the manager's h executor.
                return vpnManager.d.a("login", new RouteTask(vpnManager, authMethod, bundle), 0, ((LoginSettings) vpnManager.g).getRetryCount(), vpnManager.i).continueWith(new ResultCallbackTask(sessionCallback, 0), vpnManager.h, null);
            }
            case 1:
                // Only forwards the captured values and the upstream task to a static helper,
                // whose return value becomes this step's result.
                return HydraCredentialsSource.c((HydraCredentialsSource) this.first, (RemoteConfigResponse) this.second, (SessionConfig) this.third, (SessionExtras) this.fourth, task);
            case 2: {
                TransportProvider transportProvider = (TransportProvider) this.first;
                String transportName = (String) this.second;
                ClientInfo clientInfo = (ClientInfo) this.third;
                com.anchorfree.sdk.w_2 carrierConfigLoader = (com.anchorfree.sdk.w_2) this.fourth;
                Objects.requireNonNull(transportProvider);
                // The upstream result is the list of transport configs; a null list skips the
                // lookup and returns null.
                List list = (List) task.getResult();
                if (list != null) {
                    TransportConfig transportConfig = null;
                    // An empty or null name takes the first config. Otherwise the whole list is
                    // scanned without stopping, so if several configs share the name the last one
                    // wins, and no match leaves transportConfig null. An empty name with an empty
                    // list also ends up null through the empty scan.
                    if (TextUtils.isEmpty(transportName) && list.size() > 0) {
                        transportConfig = (TransportConfig) list.get(0);
                    } else {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            TransportConfig candidate = (TransportConfig) it.next();
                            if (candidate.getName().equals(transportName)) {
                                transportConfig = candidate;
                            }
                        }
                    }
                    TransportProvider.LOG.info("Ensure transport: " + transportConfig);
                    if (transportConfig != null) {
                        // The key joins name, base URL and carrier id with colons. For example,
                        // name t1, base URL b and carrier c1 give "t1:b:c1", so one source is kept
                        // per combination.
                        String key = String.format("%s:%s:%s", transportConfig.getName(), clientInfo.getBaseUrl(), clientInfo.getCarrierId());
                        // A cached non-null source is reused without touching the factory; only a
                        // null lookup builds a new one.
                        CredentialsSource transport = transportProvider.cache.get(key);
                        if (transport == null) {
                            com.anchorfree.sdk.i0_2 storage = transportProvider.storage;
                            // A new CredentialsStore over the provider's storage, named "creds",
                            // is created only on this build path.
                            CredentialsStore credentialsStore = new CredentialsStore(storage, "creds", transportProvider.serializer, true);
                            TransportFactoryHolder transportFactoryHolder = transportProvider.factory;
                            Objects.requireNonNull(transportFactoryHolder);
                            try {
                                TransportFactoryHolder.LOG.info("Try to create transport for name " + transportConfig);
                                // The class named in the config needs a public constructor taking
                                // exactly Context, Bundle, VpnServiceCallbacks, w_2 and i0_2 in
                                // that order; getConstructor fails otherwise.
                                Constructor<?> constructor = Class.forName(transportConfig.getCredentialsSourceClassSpec().getClassName())
                                        .getConstructor(Context.class, Bundle.class, VpnServiceCallbacks.class,
                                                com.anchorfree.sdk.w_2.class, com.anchorfree.sdk.i0_2.class);
                                Bundle extras = new Bundle();
                                Context context = transportFactoryHolder.context;
                                // The callbacks object is built for each new transport from the
                                // client info, a fixed version string, the device id, the
                                // credentials store and the shared background executor.
                                VpnServiceCallbacks callbacks = SdkFactory.createSdk(context, clientInfo, "3.4.0", DeviceIdProvider.getDeviceId(context), credentialsStore, Task.BACKGROUND_EXECUTOR);
                                transport = (CredentialsSource) constructor.newInstance(transportFactoryHolder.context, extras, callbacks, carrierConfigLoader, storage);
                            } catch (Throwable th) {
                                TransportFactoryHolder.LOG.error(th);
                                transport = null;
                            }
                            transportProvider.cache.put(key, transport);
                        }
                        return new TransportHolder(transportConfig, transport);
                    }
                }
                return null;
            }
            case 3: {
                StopNotifier statusReporter = (StopNotifier) this.first;
                Task reportContextTask = (Task) this.second;
                Task testTask = (Task) this.third;
                Exception error = (Exception) this.fourth;
                Objects.requireNonNull(statusReporter);
                // reportContextTask must already be finished, because its result is read directly.
                // A null result throws NullPointerException with the given message.
                Object result = reportContextTask.getResult();
                Objects.requireNonNull(result, "task must have not null result");
                ReportContext reportContext = (ReportContext) result;
                // Statuses are gathered from testTask before the report is scheduled. The returned
                // task is the report running on the reporter's executor.
                List<NetworkStatus> statuses = statusReporter.collectStatuses(testTask);
                return Task.call(new ReportTask(statusReporter, reportContext, error, statuses), statusReporter.executor);
            }
            default: {
                UpdateConfigTask updateConfigTask = (UpdateConfigTask) this.first;
                String location = (String) this.second;
                // Slot four holds reason and slot three holds extras, the reverse of the
                // constructor's parameter order. The constructor stores them the same way, so both
                // sides must change together.
                String reason = (String) this.fourth;
                Bundle extras = (Bundle) this.third;
                RemoteVpnController remoteVpnController = updateConfigTask.controller;
                Objects.requireNonNull(remoteVpnController);
                TaggedWrapper completion = new TaggedWrapper(3);
                // The upstream task must have produced the remote service object; a null result
                // throws before any remote call is made.
                Object service = task.getResult();
                Objects.requireNonNull(service, "task must have not null result");
                ((com.anchorfree.vpnsdk.vpnservice.f_2) service).x0(location, reason, extras, new ResultCallback(remoteVpnController, completion));
                // The returned task is the one held by completion. ResultCallback receives
                // completion, so this task's outcome depends on that callback and not on this
                // method.
                return (Task) completion.payload;
            }
        }
    }

    /**
     * The constructors differ only in parameter types, so the static types of the arguments decide
     * which kind is built.
     */
    public TransportTaskContinuation(HydraCredentialsSource hydraCredentialsSource, RemoteConfigResponse remoteConfigResponse, SessionConfig sessionConfig, SessionExtras sessionExtras) {
        this.kind = 1;
        this.first = hydraCredentialsSource;
        this.second = remoteConfigResponse;
        this.third = sessionConfig;
        this.fourth = sessionExtras;
    }

    public TransportTaskContinuation(com.anchorfree.sdk.e_2 vpnManager, AuthMethod authMethod, Bundle bundle, SessionCallback sessionCallback) {
        this.kind = 0;
        this.first = vpnManager;
        this.second = authMethod;
        this.third = bundle;
        this.fourth = sessionCallback;
    }

    public TransportTaskContinuation(TransportProvider transportProvider, String transportName, ClientInfo clientInfo, com.anchorfree.sdk.w_2 carrierConfigLoader) {
        this.kind = 2;
        this.first = transportProvider;
        this.second = transportName;
        this.third = clientInfo;
        this.fourth = carrierConfigLoader;
    }

    public TransportTaskContinuation(StopNotifier statusReporter, Task reportContextTask, Task testTask, Exception error) {
        this.kind = 3;
        this.first = statusReporter;
        this.second = reportContextTask;
        this.third = testTask;
        this.fourth = error;
    }

    public TransportTaskContinuation(UpdateConfigTask updateConfigTask, String location, String reason, Bundle extras) {
        this.kind = 4;
        this.first = updateConfigTask;
        this.second = location;
        this.fourth = reason;
        this.third = extras;
    }
}
