/*
 * Runs one of fifteen small jobs as a Callable, chosen by the taskId that each constructor fixes
 * next to a single payload stored as Object. call() casts payload back to the type that
 * constructor took, so a MultiTask only works when built through its own constructor. Some
 * branches chain further work: case 5 schedules a case 6 task on the repository's d, and case 11
 * registers another MultiTask on the channel state's queue. Case 14 locks the same FileStore that
 * DispatchTask's writer locks, and the default credentials branch ends the way DispatchTask's
 * does, with c() or d().
 */
package app.sdk.tasks;

import app.ads.render.ChannelConfig;
import com.google.common.base.Preconditions;

import android.content.Context;

import com.anchorfree.pingtool.PingResult;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.e_2;
import com.anchorfree.sdk.i_2;
import com.anchorfree.sdk.q_2;
import com.anchorfree.sdk.r_2;
import com.anchorfree.sdk.u_2;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import tasks.Task;
import remote.RemoteVpnController;
import app.vpn.tasks2.FileDownloader;
import http.HttpClient;

import net.CallOptions;
import net.ChannelProviders;
import net.Channel;
import net.ConnectParams;
import net.ChannelProvider;
import net.Interceptor;
import net.ProviderComparator;
import net.ChannelRegistry;

import org.json.JSONException;
import org.json.JSONObject;

import rpc.ChannelSetup;
import rpc.ChannelState;

import security.SslProvider;
import services.SslConfigException;
import services.SslUpdateException;
import storage.FileStore;
import storage.JsonPayload;
import stub.ExecutorConfig;
import support.Log;
import support.TaskQueue;
import tokens.TokenProvider;
import transport.ChannelBuilder;
import vpn.client.NetworkStatus;
import vpn.client.PingSession;
import vpnconfig.VpnConfig;

public final class MultiTask implements Callable<Object> {
    public final Object payload;
    /**
     * Selects the branch in call(); 0 has no case and falls to default.
     */
    public final int taskId;

    @Override
    public final Object call() throws IOException, JSONException {
        ChannelState state;
        switch (taskId) {
            case 1:
                PartnerApiClient client = (PartnerApiClient) payload;
                // Parses for the carrier id held by clientInfo and returns whatever
                // responseParser.parse yields.
                return client.responseParser.parse(client.clientInfo.getCarrierId());
            case 2:
                e_2 manager = (e_2) payload;
                // Closing runs under the lock on manager.f. f must be a PartnerApiClient or the
                // cast throws, and a null httpClient is skipped.
                synchronized (manager.f) {
                    HttpClient httpClient = ((PartnerApiClient) manager.f).httpClient;
                    if (httpClient != null) {
                        httpClient.close();
                    }
                }
                return null;
            case 3:
                FileDownloader fileDownloader = (FileDownloader) payload;
                fileDownloader.client.connection.disconnect();
                return null;
            case 4:
                return HydraCredentialsSource.b((File) payload);
            case 5:
                RemoteConfigRepository repo = ((RemoteConfigLoader) payload).d;
                Objects.requireNonNull(repo);
                // This only logs and queues the clearing, so the null returned here does not mean
                // the data is gone; the case 6 task runs later on repo.d.
                RemoteConfigRepository.e.a("Clear carrier: " + repo.b + " config data");
                Task.schedule(new MultiTask(repo), repo.d);
                return null;
            case 6:
                RemoteConfigRepository repository = (RemoteConfigRepository) payload;
                u_2 configStore = repository.c;
                String carrier = repository.b;
                q_2.a_2 editor = configStore.a.b();
                String configKey = configStore.a(carrier, "pref:config:remote");
                r_2.b_2 prefsEditor = (r_2.b_2) editor;
                // The config key and its time key are both built from the carrier and added to the
                // editor's c before a single a() call.
                prefsEditor.c.add(configKey);
                String timeKey = configStore.a(carrier, "pref:config:remote:time:");
                prefsEditor.c.add(timeKey);
                prefsEditor.a();
                return null;
            case 7:
                return ((RemoteVpnController) payload).state;
            case 8:
                return ((VpnConfig) payload).build();
            case 9:
                PingSession session = (PingSession) payload;
                synchronized (session) {
                    // A running ping (pingId non-zero) takes precedence over a stored
                    // pendingResult. With neither, an "invalid" status with an empty address and a
                    // false flag is returned.
                    if (session.pingId != 0 || session.pendingResult != null) {
                        if (session.pingId != 0) {
                            PingResult result = session.pingTool.stopPing(session.pingId);
                            if (result == null) {
                                // stopPing may return null; EMPTY_RESULT is used instead so that
                                // toStatus and getIsAddess have a value.
                                result = PingResult.EMPTY_RESULT;
                            }
                            // Resetting pingId means the next call finds no running ping and moves
                            // to the pending or invalid path.
                            session.pingId = 0;
                            return new NetworkStatus("ping command", PingSession.toStatus(result), result.getIsAddess(), true, false);
                        }
                        PingResult pending = session.pendingResult;
                        Objects.requireNonNull(pending, (String) null);
                        NetworkStatus status = new NetworkStatus("ping command", PingSession.toStatus(pending), pending.getIsAddess(), true, false);
                        // Clearing pendingResult makes the result one-shot: the next call without
                        // a new ping yields "invalid".
                        session.pendingResult = null;
                        return status;
                    }
                    return new NetworkStatus("ping command", "invalid", "", false, false);
                }
            case 10:
                return ((AFVpnService) payload).h();
            case 11:
                state = (ChannelState) payload;
                Context context = state.context;
                ChannelConfig config = state.config;
                try {
                    // Failures of these three kinds are only logged, and channel setup goes on
                    // with whatever SSL context is already in place.
                    SslProvider.updateContext(context);
                } catch (SslUpdateException | SslConfigException | IllegalStateException e) {
                    Log.log(2, "GrpcCallProvider", "Failed to update ssl context: %s", e);
                }
                String target = config.host;
                ChannelProvider provider = null;
                ChannelRegistry registry;
                // Builds the shared provider registry on first use, sorted by priority.
                synchronized (ChannelRegistry.class) {
                    // The check runs under the class lock, so the registry is built once and
                    // reused by later calls.
                    if (ChannelRegistry.instance == null) {
                        List<ChannelProvider> loaded = ChannelProviders.loadAll(ChannelProvider.class, ChannelRegistry.hardCodedClasses(),
                                ChannelProvider.class.getClassLoader(), new ChannelRegistry.PriorityAccessor(null));
                        ChannelRegistry.instance = new ChannelRegistry();
                        for (ChannelProvider candidate : loaded) {
                            ChannelRegistry.logger.fine("Service loader found " + candidate);
                            // Unavailable providers are dropped; checkState repeats the test under
                            // the registry lock and throws IllegalStateException if the answer
                            // changed.
                            if (candidate.isAvailable()) {
                                ChannelRegistry current = ChannelRegistry.instance;
                                synchronized (current) {
                                    Preconditions.checkState(candidate.isAvailable(), "isAvailable() returned false");
                                    current.allProviders.add(candidate);
                                }
                            }
                        }
                        ChannelRegistry created = ChannelRegistry.instance;
                        synchronized (created) {
                            ArrayList<ChannelProvider> sorted = new ArrayList<>(created.allProviders);
                            // Reversing the comparator puts the highest-ranked provider first, so
                            // index 0 below is the preferred one; the list is then frozen as
                            // unmodifiable.
                            Collections.sort(sorted, Collections.reverseOrder(new ProviderComparator(created)));
                            created.effectiveProviders = Collections.unmodifiableList(sorted);
                        }
                    }
                    registry = ChannelRegistry.instance;
                }
                List<ChannelProvider> effective;
                synchronized (registry) {
                    effective = registry.effectiveProviders;
                }
                if (!effective.isEmpty()) {
                    provider = effective.get(0);
                }
                // An empty effective list leaves provider null, and setup fails with
                // ProviderNotFoundException.
                if (provider == null) {
                    throw new ChannelProvider.ProviderNotFoundException("No functional channel service provider found. Try adding a dependency on the grpc-okhttp, grpc-netty, or grpc-netty-shaded artifact");
                }
                ConnectParams params = provider.builderForTarget(target);
                // With sslEnabled false the channel is plaintext; the keep-alive time is set to 30
                // seconds either way.
                if (!config.sslEnabled) {
                    params.usePlaintext();
                }
                params.keepAliveTime(30L, TimeUnit.SECONDS);
                ChannelBuilder channelBuilder = new ChannelBuilder(params);
                channelBuilder.context = context;
                Channel channel = channelBuilder.build();
                TaskQueue queue = state.queue;
                ChannelSetup setup = new ChannelSetup(state, channel, 0);
                queue.addListener(new MultiTask(setup));
                // Call options are layered on copies: the async executor first, then the state's
                // interceptor, then the queue policy. Only the final copy is stored on state.
                CallOptions withExecutor = CallOptions.DEFAULT.withExecutor(ExecutorConfig.EXECUTOR, ExecutorConfig.Kind.ASYNC);
                Interceptor interceptor = state.interceptor;
                CallOptions withInterceptor = new CallOptions(withExecutor);
                withInterceptor.interceptor = interceptor;
                TaskQueue.Policy policy = state.queue.policy;
                CallOptions withPolicy = new CallOptions(withInterceptor);
                withPolicy.policy = policy;
                state.callOptions = withPolicy;
                Log.log(1, "GrpcCallProvider", "Channel successfully reset.");
                return channel;
            case 12:
                ((Runnable) payload).run();
                return null;
            case 13:
                return ((TokenProvider) payload).get("firebase");
            case 14:
                FileStore fileStore = (FileStore) payload;
                synchronized (fileStore) {
                    FileInputStream inputStream = null;
                    try {
                        inputStream = fileStore.context.openFileInput(fileStore.fileName);
                        // The buffer is sized by available() and filled by one read, then decoded
                        // as UTF-8 to match the writer.
                        int available = inputStream.available();
                        byte[] bytes = new byte[available];
                        inputStream.read(bytes, 0, available);
                        return JsonPayload.fromJson(new JSONObject(new String(bytes, "UTF-8")));
                    } catch (JSONException | FileNotFoundException e) {
                        return null;
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }
                }
            default:
                // taskId 0 returns c() when b() holds; otherwise it runs d() and returns null.
                i_2 credentialsStore = (i_2) payload;
                if (credentialsStore.b()) {
                    return credentialsStore.c();
                }
                credentialsStore.d();
                return null;
        }
    }

    public MultiTask(RemoteConfigLoader loader) {
        this.taskId = 5;
        this.payload = loader;
    }

    public MultiTask(RemoteConfigRepository repository) {
        this.taskId = 6;
        this.payload = repository;
    }

    public MultiTask(e_2 manager) {
        this.taskId = 2;
        this.payload = manager;
    }

    public MultiTask(AFVpnService service) {
        this.taskId = 10;
        this.payload = service;
    }

    public MultiTask(VpnConfig vpnConfig) {
        this.taskId = 8;
        this.payload = vpnConfig;
    }

    public MultiTask(i_2 preferences) {
        this.taskId = 0;
        this.payload = preferences;
    }

    public MultiTask(PartnerApiClient client) {
        this.taskId = 1;
        this.payload = client;
    }

    public MultiTask(File file) {
        this.taskId = 4;
        this.payload = file;
    }

    public MultiTask(Runnable runnable) {
        this.taskId = 12;
        this.payload = runnable;
    }

    public MultiTask(PingSession session) {
        this.taskId = 9;
        this.payload = session;
    }

    public MultiTask(FileDownloader fileDownloader) {
        this.taskId = 3;
        this.payload = fileDownloader;
    }

    public MultiTask(RemoteVpnController controller) {
        this.taskId = 7;
        this.payload = controller;
    }

    public MultiTask(ChannelState state) {
        this.taskId = 11;
        this.payload = state;
    }

    public MultiTask(TokenProvider tokenProvider) {
        this.taskId = 13;
        this.payload = tokenProvider;
    }

    public MultiTask(FileStore fileStore) {
        this.taskId = 14;
        this.payload = fileStore;
    }
}
