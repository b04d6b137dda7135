// Stand-in for the VPN SDK's VPN instance (shrunk name g0_2): its session controller, the remote config and files of its carrier, and the network callback that restarts the session on a network change.
package com.anchorfree.sdk;

public class g0_2 extends f0_2 {
    public final f_2 b;

    public g0_2(f_2 controller) {
        this.b = controller;
    }

    /** The backend: the VPN manager that logs the client in; null for an instance made from a controller alone. */
    private e_2 backend;

    /**
     * The app's instance for the client and SDK config: a session controller and a backend on the SDK core. The
     * controller's credentials keeper has none to give until a session starts with its own.
     */
    public g0_2(com.anchorfree.partner.api.ClientInfo clientInfo, UnifiedSDKConfig config) {
        this(new f_2(k0_2.c().e, clientInfo, new b_2(g0_2::server), k0_2.c().g, k0_2.j));
        this.backend = new e_2(clientInfo, k0_2.c().d, partnerApi(clientInfo));
        this.backend.prefs = k0_2.c().g.d;
        // The client's carrier joins the SDK's carriers; its remote config and files follow the bus's events.
        k0_2 core = k0_2.c();
        core.carriers.v.add(clientInfo);
        RemoteConfigLoader loader = new RemoteConfigLoader(new app.vpn.tasks2.RemoteConfigLoaderProvider(core.context, core.g,
                new com.google.gson.Gson(), core.g.d, core.d), clientInfo.getCarrierId(), new ConfigLoader(new ConfigLoader.Partner(
                new http.HttpClient(new http.HttpClient.HttpClientBuilder()), clientInfo, new a_2(core.g.d, clientInfo.getCarrierId()))), k0_2.i);
        synchronized (core.d.a) {
            core.d.a.add(new app.vpn.tasks2.ResultHandler(this, clientInfo, loader));
            core.d.a.add(new app.vpn.tasks2.ResultHandler(b, clientInfo, core.g));
        }
    }

    /** The server of the running session: the credentials the bound VPN service connected with (its c2, unwrapped). */
    private static void server(callbacks.SessionCallback<servers.ServerInfo> callback) {
        remote.RemoteVpnController remote = k0_2.c().e.a;
        tasks.Task pending = remote.connect();
        pending.continueWithTask(new d2.j_2(pending, null, app.vpn.tasks2.ResultContinuation.UNWRAP_RESULT), remote.workExecutor, null)
                .continueWith(new tasks.Continuation() {
                    @Override
                    public Object then(tasks.Task task) {
                        if (task.isFaulted() || task.getResult() == null) {
                            callback.onError(new errors.VpnException("No session has given credentials"));
                        } else {
                            callback.onSuccess((servers.ServerInfo) task.getResult());
                        }
                        return null;
                    }
                }, remote.callbackExecutor, null);
    }

    /** The partner-API client of the client's carrier and backend URLs, keeping its stores in the SDK core's preferences. */
    private static app.sdk.tasks.PartnerApiClient partnerApi(com.anchorfree.partner.api.ClientInfo clientInfo) {
        android.content.Context context = k0_2.c().context;
        q_2 prefs = k0_2.c().g.d;
        return new app.sdk.tasks.PartnerApiClient(context, new http.HttpClient(new http.HttpClient.HttpClientBuilder()),
                new store.SessionStore(new com.google.gson.Gson()), clientInfo, new a_2(prefs, clientInfo.getCarrierId()),
                new i_2(prefs, clientInfo.getCarrierId()), appVersion(context), "3.4.0",
                new config.ParserConfig(device.DeviceIdProvider.getDeviceId(context)),
                new session.SessionProvider(java.util.Collections.singletonList(clientInfo.getBaseUrl())),
                new com.anchorfree.partner.celpher.PartnerCelpher(context), tasks.Task.BACKGROUND_EXECUTOR);
    }

    private static String appVersion(android.content.Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The backend. */
    public e_2 b() {
        return backend;
    }

    /** The VPN: its session controller. */
    public f_2 a() {
        return b;
    }

    /**
     * An event on the SDK bus for the client: once the VPN is connected the carrier's remote config loads; a stored
     * config update (RemoteConfigTask posts it) brings the carriers' files up to date from the session's server; a
     * carrier event of the client's carrier is logged.
     */
    public static void c(g0_2 instance, com.anchorfree.partner.api.ClientInfo client, RemoteConfigLoader loader, Object event) {
        if (event instanceof app.vpn.tasks2.VpnStateEvent && ((app.vpn.tasks2.VpnStateEvent) event).state == com.anchorfree.vpnsdk.vpnservice.j_2.CONNECTED) {
            loader.load();
        } else if (event instanceof app.vpn.tasks2.ConfigUpdatedEvent) {
            instance.b.c.a.a(new callbacks.SessionCallback<servers.ServerInfo>() {
                @Override
                public void onSuccess(servers.ServerInfo server) {
                    k0_2 core = k0_2.c();
                    core.carriers.v.b().continueWithTask(new app.vpn.tasks2.VpnTaskContinuation(core.files, server), k0_2.i, null);
                }

                @Override
                public void onError(errors.VpnException error) {
                    RemoteConfigLoader.LOGGER.error("Carrier files not updated", error);
                }
            });
        } else if (event instanceof app.vpn.tasks2.CarrierEvent
                && ((app.vpn.tasks2.CarrierEvent) event).carrierId.equals(client.getCarrierId())) {
            RemoteConfigLoader.LOGGER.debug("Carrier " + client.getCarrierId() + " updated " + ((app.vpn.tasks2.CarrierEvent) event).type);
        }
    }

    /** The network callback of the instance in this$0. */
    public static class a {
        public final g0_2 this$0;

        public a(g0_2 instance) {
            this.this$0 = instance;
        }
    }
}
