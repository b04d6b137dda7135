/*
 * Callable that carries one of four jobs. The constructor chooses the job by setting type and
 * stores its five arguments in the generic fields, and call casts them back. Type 0 reports a "VPN
 * node ping" event at most once per 24 hours for each carrier and IP list. Type 1 builds and
 * records a connection-end tracking model. Type 2 runs the VPN start sequence, and type 3 sends
 * the captive-portal check request asynchronously. Which argument lands in which field differs per
 * constructor, so the constructors are the reference for that mapping.
 */
package app.vpn.tasks2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.credentials.DefaultCaptivePortalChecker;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import us.zentetro.vpnmaster.vpnforpubg.R;

public final class VpnWorkItem implements Callable {
    /**
     * 0 to 3 as set by the constructors; type 3, and any other value, takes the default branch.
     */
    public final int type;
    /**
     * Meaning of this and the next four fields depends on type; each branch of call casts them to
     * that job's types.
     */
    public final Object owner;
    public final Object state;
    public final Object host;
    public final Object extra;
    public final Object extraData;

    @Override
    public final Object call() throws exceptions.WrongStateException {
        switch (this.type) {
            case 0: {
                com.anchorfree.sdk.p_2 eventBus = (com.anchorfree.sdk.p_2) this.owner;
                app.vpn.ipc.ConfigStore config = (app.vpn.ipc.ConfigStore) this.state;
                String carrierId = (String) this.host;
                servers.ServerInfo server = (servers.ServerInfo) this.extra;
                ClientInfo clientInfo = (ClientInfo) this.extraData;

                Objects.requireNonNull(eventBus);

                List<app.vpn.ipc.ConnectionInfo> connections = config.connections;
                ArrayList<String> firstIps = new ArrayList<String>();
                for (app.vpn.ipc.ConnectionInfo connection : connections) {
                    firstIps.add(connection.getFirstIp());
                }
                String ip = TextUtils.join(",", firstIps);
                Gson gson = new Gson();
                // Default 0 means a carrier and IP list never reported before always passes the
                // 24-hour test.
                long lastPingTime = eventBus.a.a(eventBus.a(carrierId, ip), 0L);

                // the node ping is reported at most once per 24 hours
                boolean enoughTime = Math.abs(System.currentTimeMillis() - lastPingTime) > TimeUnit.HOURS.toMillis(24L);
                // The abs also lets a clock moved back by more than 24 hours trigger a report.
                // Example: last report at 10:00, now 10:01 the next day gives 24h01m, which
                // exceeds 24h.
                if (enoughTime) {
                    String ipAddress = "";
                    // The server's own address is preferred. With a null server or an empty
                    // address, the public IP is fetched from api.ipify.org. If that throws
                    // IOException, ipAddress stays as initialised.
                    String addr = server == null ? "" : server.a();

                    if (!TextUtils.isEmpty(addr)) {
                        ipAddress = addr;
                    } else {
                        try {
                            // The whole response body is read, and its lines are concatenated with
                            // no separator.
                            HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL("https://api.ipify.org").openConnection());
                            urlConnection.setRequestMethod("GET");
                            StringBuilder result = new StringBuilder();

                            InputStream inputStream = urlConnection.getInputStream();
                            Charset charset = Charset.forName("UTF-8");
                            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, charset));

                            String line;
                            while ((line = in.readLine()) != null) {
                                result.append(line);
                            }
                            in.close();
                            urlConnection.disconnect();
                            addr = result.toString();
                            ipAddress = addr;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The first connection's address is pinged. This stays 0.0 when the host is not
                    // reachable within 1000 ms or the lookup throws.
                    double pingSeconds = 0.0;
                    try {
                        long start = System.currentTimeMillis();
                        // With no connections, get(0) throws IndexOutOfBoundsException. The
                        // Throwable catch absorbs it, so the ping stays 0.0.
                        boolean isReachable = Inet4Address.getByName(firstIps.get(0)).isReachable(1000);
                        if (isReachable) {
                            long timeMs = System.currentTimeMillis() - start;
                            // Converts milliseconds to seconds, e.g. 250 ms gives 0.25.
                            pingSeconds = timeMs / 1000.0F;
                        }
                    } catch (Throwable t) {
                        com.anchorfree.sdk.p_2.c.f(t);
                    }

                    // Math.round rounds to whole seconds, so 0.25 s is reported as 0 and 1.6 s as
                    // 2.
                    double averagePing = Math.round(pingSeconds);
                    Bundle bundle = new Bundle();

                    String serverJson = new Gson().toJson(server);
                    com.anchorfree.sdk.p_2.b_2 data = new com.anchorfree.sdk.p_2.b_2(ipAddress, ip, averagePing, carrierId, serverJson, clientInfo);
                    bundle.putString("internal_extra_action", "VPN node ping");
                    bundle.putString("internal_extra_data", gson.toJson(data));
                    // The event carries the action name and the JSON of the b_2 data, which embeds
                    // the server as its own JSON string.
                    eventBus.b.a("perf", bundle, "internal", DeviceFunctions.APPLY_ONLY);

                    // The current time is stored under the same key that was checked, then a() is
                    // called on the provider. This happens even when the IP lookup or the ping
                    // failed, so the next report for this carrier and IP list waits 24 hours.
                    com.anchorfree.sdk.q_2.a_2 prefsProvider = eventBus.a.b();
                    String key = eventBus.a(carrierId, ip);
                    long now = System.currentTimeMillis();
                    ((com.anchorfree.sdk.r_2.b_2) prefsProvider).b(key, now);
                    ((com.anchorfree.sdk.r_2.b_2) prefsProvider).a();
                }
                return null;
            }

            case 1: {
                app.vpn.tasks.f_2 info = (app.vpn.tasks.f_2) this.owner;
                o3.k_2 call = (o3.k_2) this.state;
                app.vpn.ipc.TrafficStats stats = (app.vpn.ipc.TrafficStats) this.extra;
                Exception e = (Exception) this.extraData;
                String partnerId = (String) this.host;

                // partnerId is the string passed as packageName to the type-1 constructor.
                String tag = info.a.a;
                logging.Logger2.b.h(tag, "Tracking connection end");

                // Duration is now minus call.d minus call.v; e.g. now 100000, d 40000, v 5000
                // gives 55000 ms.
                long connectionDurationMillis = System.currentTimeMillis() - call.d - call.v;
                o3.i_2 model = new o3.i_2();
                int ping = info.e.b();
                model.w = stats.bytesTx;
                model.x = stats.bytesRx;
                model.v = connectionDurationMillis;
                model.v(e);
                model.g = call.g;
                model.d = call.d;
                model.x(call.q);
                model.t_3 = info.e.c();
                model.n = ping;
                model.c = call.c;
                model.p = partnerId;
                model.u = call.u;
                model.s = call.s;
                model.k = call.k;
                model.f_4 = call.f_4;
                model.l = call.l;
                model.m = call.m;
                // The model is handed to info.g.a and also returned as the result of call.
                info.g.a(model);

                return model;
            }

            case 2: {
                com.anchorfree.vpnsdk.vpnservice.VpnController controller = (com.anchorfree.vpnsdk.vpnservice.VpnController) this.owner;
                String location = (String) this.host;

                String reason = (String) this.state;
                connection.ConnectListener request = (connection.ConnectListener) this.extra;
                Bundle extras = (Bundle) this.extraData;
                logging.Logger2.b.h(controller.u.a, "Start vpn call");

                // Refuses to start while already starting or started. The log line records whether
                // M is set and both flags, e.g. "Fail to start VPN. startVpnTaskRef is null,
                // isStarting: true, isStarted: false". Then WrongStateException is thrown.
                boolean invalidState = controller.v.c()
                                       || controller.v.b();

                if (invalidState) {
                    String topMessage = "Fail to start VPN. startVpnTaskRef " + (controller.M == null ? "is null" : "is not null");
                    logging.Logger2 logger = controller.u;
                    String suffix = ", isStarting: " + controller.v.c() + ", isStarted: " + controller.v.b();
                    String errorMessage = topMessage + suffix;
                    logger.a(errorMessage);
                    throw new exceptions.WrongStateException("Wrong state to call start");
                }

                // This task is registered with the controller before anything else, and its e()
                // result is what call returns at the end.
                d2.f_2 controllerTask = new d2.f_2();
                controller.h(controllerTask);

                controller.i(null);

                // controller.v.d() runs before J.a reads the field controller.v.d, so J.a sees the
                // value after that call.
                controller.v.d();

                startup.StartArguments connectionParams = controller.J.a(location, reason, request, extras, controller.v.d);

                // G.a and H.a are set to the negations of the start arguments' y and z flags.
                controller.G.a = !connectionParams.y;
                controller.H.a = !connectionParams.z;

                controller.J.c(connectionParams);
                AFVpnService vpnService = (AFVpnService) controller.service;
                boolean reconnectEnabled = Objects.requireNonNull(vpnService.F).k;
                // Three cases: reconnect enabled with y set logs that the tunnel survives and
                // shows no notification. Reconnect enabled without y starts the foreground
                // notification. Reconnect disabled does neither.
                boolean alwaysOn = reconnectEnabled && connectionParams.y;
                if (alwaysOn) {
                    logging.Logger2.b.c(vpnService.u.a, "tunnel will survive on reconnect");
                }
                if (reconnectEnabled && !alwaysOn) {
                    m3.h_2 notificationConfig = Objects.requireNonNull(vpnService.F).i;
                    logging.Logger2.b.h(vpnService.u.a, "startForeground");
                    h3.e_2 notificationHelper = vpnService.x;
                    Objects.requireNonNull(notificationHelper);
                    String channelId = notificationConfig.u;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // On API 26+ a notification needs an existing channel, so the channel is
                    // created before the builder uses its id.
                    if (sdkInt >= Build.VERSION_CODES.O) {
                        // Channel title and description come from string resources. If the
                        // NotificationManager is null, channel creation is skipped.
                        String title = notificationHelper.a.getResources().getString(R.string.default_connect_channel_title);
                        String description = notificationHelper.a.getResources().getString(R.string.default_connect_channel_description);
                        NotificationChannel channel = new NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_DEFAULT);
                        channel.setDescription(description);
                        NotificationManager notificationManager = notificationHelper.a.getSystemService(NotificationManager.class);
                        if (notificationManager != null) {
                            notificationManager.createNotificationChannel(channel);
                        }
                    }
                    Context context = notificationHelper.a;
                    Notification.Builder notificationBuilder;
                    // On API 26+ the builder takes the channel id; older versions use the
                    // single-argument builder.
                    if (sdkInt >= Build.VERSION_CODES.O) {
                        notificationBuilder = new Notification.Builder(context, notificationConfig.u);
                    } else {
                        notificationBuilder = new Notification.Builder(context);
                    }
                    notificationBuilder.setContentTitle(notificationConfig.v).setContentText(notificationConfig.w).setSmallIcon(notificationConfig.x);
                    // The foreground notification uses id 3333; vpnService.d() runs right after.
                    vpnService.startForeground(3333, notificationBuilder.build());
                    vpnService.d();
                }
                com.anchorfree.vpnsdk.vpnservice.i_2 errorHolder = controller.w;

                // The holder's errors are cleared while holding its monitor, before the start
                // commands begin.
                synchronized (errorHolder) {
                    logging.Logger2 errorLogger = com.anchorfree.vpnsdk.vpnservice.i_2.f;
                    logging.Logger2.b.h(errorLogger.a, "clear errors");
                    errorHolder.b.clear();
                }

                // R and K must be set by this point; a null in either throws NullPointerException
                // after the state above has already changed.
                Objects.requireNonNull(controller.R).j(connectionParams);

                logging.Logger2.b.h(controller.u.a, "Initiate start VPN commands sequence");

                Objects.requireNonNull(controller.K).onExtras(extras);

                return controllerTask.e();
            }

            default: {
                DefaultCaptivePortalChecker checker = (DefaultCaptivePortalChecker) this.owner;
                Context ctx = (Context) this.state;
                client.SocketProtector dispatcher = (client.SocketProtector) this.host;
                callbacks.RunnableListener listener = (callbacks.RunnableListener) this.extra;
                Bundle result = (Bundle) this.extraData;

                Objects.requireNonNull(checker);

                // k3.j_2.a builds the client from the context and dispatcher with flags false and
                // true. Both timeouts are then cut to 3 seconds.
                okhttp3.OkHttpClient.Builder builder = k3.j_2.a(ctx, dispatcher, false, true);

                builder.readTimeout(3000L, TimeUnit.MILLISECONDS);
                builder.connectTimeout(3000L, TimeUnit.MILLISECONDS);

                okhttp3.OkHttpClient client = builder.build();

                okhttp3.Request.Builder requestParts = new okhttp3.Request.Builder();
                requestParts.url(checker.b);

                // The request to checker.b is enqueued, so call returns null at once. w3.h_2
                // receives the outcome together with the checker, context, listener and bundle.
                FirebasePerfOkHttpClient.enqueue(client.newCall(requestParts.build()), new w3.h_2(checker, ctx, listener, result));

                return null;
            }
        }
    }

    /**
     * Node-ping job, type 0: the carrier id goes into host, server info into extra and client info
     * into extraData.
     */
    public VpnWorkItem(com.anchorfree.sdk.p_2 eventBus, app.vpn.ipc.ConfigStore configStore, String carrierId, servers.ServerInfo serverInfo, ClientInfo clientInfo) {
        this.type = 0;
        this.owner = eventBus;
        this.state = configStore;
        this.host = carrierId;
        this.extra = serverInfo;
        this.extraData = clientInfo;
    }

    /**
     * Captive-portal job, type 3, declared before the type-2 and type-1 constructors.
     */
    public VpnWorkItem(DefaultCaptivePortalChecker captivePortalChecker, Context context, client.SocketProtector dispatcher, callbacks.RunnableListener listener, Bundle bundle) {
        this.type = 3;
        this.owner = captivePortalChecker;
        this.state = context;
        this.host = dispatcher;
        this.extra = listener;
        this.extraData = bundle;
    }

    public VpnWorkItem(com.anchorfree.vpnsdk.vpnservice.VpnController vpnController, String zenteTroHost, String reason, connection.ConnectListener callback, Bundle extras) {
        // Start VPN job. Note that the location goes into host and the reason into state.
        this.type = 2;
        this.owner = vpnController;
        this.host = zenteTroHost;
        this.state = reason;
        this.extra = callback;
        this.extraData = extras;
    }

    /**
     * Connection-end tracking job, type 1: packageName goes into host and is read back in call as
     * partnerId.
     */
    public VpnWorkItem(app.vpn.tasks.f_2 trackConnectionCallEndUseCase, o3.k_2 finishCallParams, app.vpn.ipc.TrafficStats trafficStats, Exception error, String packageName) {
        this.type = 1;
        this.owner = trackConnectionCallEndUseCase;
        this.state = finishCallParams;
        this.extra = trafficStats;
        this.extraData = error;
        this.host = packageName;
    }
}
