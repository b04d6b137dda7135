/*
 * Runs one of eight small jobs as a Callable, picked by the taskId that each constructor fixes
 * together with a typed payload and argument, both stored as Object. call() casts the two fields
 * back to the types that constructor took, so a task only works when built through its own
 * constructor. The jobs deliver VPN state to one listener or many, save transports, read a logger
 * level, run a network probe, protect a socket descriptor, write a JSON file and check cached
 * credentials.
 */
package app.sdk.tasks;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.anchorfree.sdk.i0_2;
import com.anchorfree.sdk.i_2;
import com.anchorfree.sdk.q_2;
import com.anchorfree.sdk.r_2;
import com.anchorfree.vpnsdk.vpnservice.g_2;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import vpn.client.NetworkProbe;
import tasks.Task;
import logging.Logger2;
import callbacks.VpnStateListener;
import logging.LoggerConfig;
import model.ConnectionType;
import model.Credentials;
import net.dalvebex.VpnStateDispatcher;
import servers.ServerInfo;
import storage.FileStore;
import storage.FileStoreWriter;
import storage.JsonPayload;
import vpn.client.Router;

public final class DispatchTask implements Callable<Object> {
    /**
     * payload is the object acted on and argument is its input; call() casts both back by branch.
     */
    public final Object argument;
    public final Object payload;
    /**
     * Selects the branch in call(); 0 has no case of its own and falls to default.
     */
    public final int taskId;

    @Override
    public final Object call() throws IOException {
        List<String> dnsList;
        switch (taskId) {
            case 1:
                ((VpnStateListener) payload).onStateChanged((j_2) argument);
                return null;
            case 2:
                i0_2 configStorage = (i0_2) payload;
                // The raw List goes untyped to e.i() for serialization; its element type is not
                // checked here.
                List transports = (List) argument;
                String serialized = configStorage.e.i(transports);
                r_2.b_2 editor = (r_2.b_2) configStorage.d.b();
                // The serialized transports are written and committed with a() before
                // configStorage.c() runs.
                editor.c("sdk:config:extra:transports", serialized);
                editor.a();
                configStorage.c();
                return null;
            case 3:
                VpnStateDispatcher dispatcher = (VpnStateDispatcher) payload;
                j_2 state = (j_2) argument;
                // Listeners run in list order on the calling thread; an exception from one skips
                // the rest and propagates out of call().
                for (VpnStateListener vpnStateListener : dispatcher.listeners) {
                    vpnStateListener.onStateChanged(state);
                }
                return null;
            case 4:
                LoggerConfig loggerConfig = (LoggerConfig) payload;
                q_2 prefs = (q_2) argument;
                Objects.requireNonNull(loggerConfig);
                // The long read under "unified:LOGGER:level", with 7L passed alongside, is
                // narrowed by an int cast, so values outside the int range wrap.
                loggerConfig.level = (int) prefs.a("unified:LOGGER:level", 7L);
                return null;
            case 5:
                Router router = (Router) payload;
                List list = (List) argument;
                Objects.requireNonNull(router);
                try {
                    Logger2.log.debug(router.logger.tag, "Start networkFull probe");
                    Task all = Task.wrap(list);
                    NetworkProbe probe = new NetworkProbe(list);
                    Task probeTask = all.then(new d2.j_2(all, null, probe), Task.executor, null);
                    probeTask.withTimeout(10L, TimeUnit.SECONDS);
                    // get() blocks this thread until the chained probe task yields its list.
                    dnsList = (List) probeTask.get();
                    // This branch returns either the probe's list or a new empty list; a null
                    // probe result and any throwable both end at the empty return.
                    if (dnsList != null) {
                        Logger2.log.debug(router.logger.tag, "Return networkFull probe");
                        return dnsList;
                    }
                } catch (Throwable th) {
                    router.logger.error(th);
                }
                Logger2.log.debug(router.logger.tag, "Return empty networkFull probe");
                return new ArrayList<>();
            case 6:
                g_2 serviceClient = (g_2) payload;
                ParcelFileDescriptor fd = (ParcelFileDescriptor) argument;
                // The raw descriptor number goes to v.protect(), and the ParcelFileDescriptor is
                // closed afterwards, so only the boxed boolean leaves this branch.
                boolean protect = serviceClient.v.protect(fd.getFd());
                fd.close();
                return protect;
            case 7:
                FileStoreWriter writer = (FileStoreWriter) payload;
                JsonPayload json = (JsonPayload) argument;
                FileStore store = writer.store;
                synchronized (store) {
                    // Context.MODE_PRIVATE replaces any earlier file content. The FileStore lock
                    // matches the one taken by readers in MultiTask case 14.
                    FileOutputStream outputStream = store.context.openFileOutput(store.fileName, Context.MODE_PRIVATE);
                    try {
                        // The bytes are UTF-8, which the reader in MultiTask case 14 also decodes;
                        // the stream is closed even if write throws.
                        outputStream.write(json.toString().getBytes("UTF-8"));
                    } finally {
                        outputStream.close();
                    }
                }
                return null;
            default:
                // taskId 0 lands here. It checks whether the credentials cached in
                // client.preferences still fit this request and returns the cached ServerInfo or
                // null.
                PartnerApiClient client = (PartnerApiClient) payload;
                Credentials credentials = (Credentials) argument;
                i_2 preferences = client.preferences;
                String country = credentials.getCountry();
                ConnectionType type = credentials.getConnectionType();
                String location = credentials.getLocation();
                String storedCountry = preferences.a.e(preferences.a("com.anchorfree.hydrasdk.credentials.REQ_COUNTRY"), "");
                // The request key is country followed directly by location: for example country
                // "de" and location "fra" give "defra", which must equal the stored REQ_COUNTRY
                // text exactly. A null country or location throws NullPointerException.
                String requestedCountry = country.concat(location);
                // Needs the value read under the VERSION key, with 3L passed alongside, to equal
                // 3.
                boolean versionMatches = preferences.a.a(preferences.a("com.anchorfree.hydrasdk.credentials.VERSION"), 3L) == 3L;
                boolean isValid = false;
                if (requestedCountry.equals(storedCountry)) {
                    String storedType = preferences.a.e(preferences.a("com.anchorfree.hydrasdk.credentials.CONNECTION_TYPE"), "");
                    boolean typeMatches;
                    // An empty or null stored type fails the match outright, which leaves isValid
                    // false.
                    if (TextUtils.isEmpty(storedType)) {
                        typeMatches = false;
                    } else {
                        // HYDRA_TCP is the fallback: "hydra-tcp" and any unrecognised string map
                        // to it, so a stored "xyz" only matches a HYDRA_TCP request.
                        ConnectionType storedConnectionType = ConnectionType.HYDRA_TCP;
                        Objects.requireNonNull(storedType);
                        switch (storedType) {
                            case "openvpn":
                                storedConnectionType = ConnectionType.OPENVPN_AUTO;
                                break;
                            case "openvpn-tcp":
                                storedConnectionType = ConnectionType.OPENVPN_TCP;
                                break;
                            case "openvpn-udp":
                                storedConnectionType = ConnectionType.OPENVPN_UDP;
                                break;
                            case "hydra-tcp":
                            default:
                                break;
                        }
                        typeMatches = type.equals(storedConnectionType);
                    }
                    // The type match, preferences.b() and the version check must all hold on top
                    // of the country match.
                    if (typeMatches && preferences.b() && versionMatches) {
                        isValid = true;
                    }
                }
                StringBuilder sb = new StringBuilder();
                sb.append("Load creds connection_type:");
                sb.append(type);
                sb.append(" stored country: ");
                sb.append(storedCountry);
                sb.append(" reqCountry: ");
                sb.append(requestedCountry);
                sb.append(" version:");
                sb.append(versionMatches);
                sb.append(" valid: ");
                sb.append(isValid);
                // The summary is logged whether or not the cache is valid, for example "Load creds
                // connection_type:OPENVPN_TCP stored country: defra reqCountry: defra version:true
                // valid: true".
                i_2.e.a(sb.toString());
                ServerInfo serverInfo = null;
                // A valid cache returns preferences.c(); otherwise preferences.d() runs and null
                // is returned, so null means the cached entry did not fit.
                if (isValid) {
                    serverInfo = preferences.c();
                } else {
                    preferences.d();
                }
                return serverInfo;
        }
    }

    public DispatchTask(i0_2 configStorage, List transports) {
        this.taskId = 2;
        this.payload = configStorage;
        this.argument = transports;
    }

    public DispatchTask(g_2 serviceClient, ParcelFileDescriptor fd) {
        this.taskId = 6;
        this.payload = serviceClient;
        this.argument = fd;
    }

    public DispatchTask(LoggerConfig loggerConfig, q_2 prefs) {
        this.taskId = 4;
        this.payload = loggerConfig;
        this.argument = prefs;
    }

    public DispatchTask(VpnStateListener listener, j_2 state) {
        this.taskId = 1;
        this.payload = listener;
        this.argument = state;
    }

    public DispatchTask(PartnerApiClient client, Credentials credentials) {
        this.taskId = 0;
        this.payload = client;
        this.argument = credentials;
    }

    public DispatchTask(Router router, List list) {
        this.taskId = 5;
        this.payload = router;
        this.argument = list;
    }

    public DispatchTask(VpnStateDispatcher dispatcher, j_2 state) {
        this.taskId = 3;
        this.payload = dispatcher;
        this.argument = state;
    }

    public DispatchTask(FileStoreWriter writer, JsonPayload jsonPayload) {
        this.taskId = 7;
        this.payload = writer;
        this.argument = jsonPayload;
    }
}
