// Stand-in for the VPN SDK's session reporter (analytics of VPN session starts and ends): keeps the reports it is given, in order, and tracks each start through the controller's connection tracker.
package session;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.vpn.ipc.ConfigStore;
import app.vpn.ipc.TrafficStats;
import app.vpn.tasks.ConnectionLogCallable;
import app.vpn.tasks.NetworkTester;
import app.vpn.tasks.f_2;
import com.anchorfree.vpnsdk.vpnservice.VpnController;
import java.util.Collections;
import o3.k_2;
import remote.VpnParameters;
import servers.ServerInfo;
import tasks.CancellationSignal;
import tasks.Task;

public class SessionReporter {
    public final State state = new State();
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "session-reporter");
        thread.setDaemon(true);
        return thread;
    });
    /** The reports made so far: "start:" or "end:" with the session name or error. */
    public final List<String> reports = new CopyOnWriteArrayList<>();
    /** The controller whose starts are reported; null for none. */
    public final VpnController controller;

    public SessionReporter(VpnController controller) {
        this.controller = controller;
    }

    /** The state of the session with the id. */
    public Task<State> fetch(String id, Object unused) {
        return Task.forResult(state);
    }

    /**
     * Reports the start for the reason (name): the start's record is made from the start's extras, credentials and
     * traffic, its start event is tracked, and a start that connected keeps the record for its session's end.
     */
    public Task<Void> report(String name, VpnParameters parameters, Bundle extras, Exception error) {
        reports.add("start:" + name + (error == null ? "" : " " + error));
        if (controller == null) {
            return Task.forResult(null);
        }
        k_2 record = new k_2();
        record.d = controller.startedAt;
        record.v = System.currentTimeMillis() - controller.startedAt;
        TrafficStats traffic = controller.vpnHolder.connection.info;
        record.g = traffic.bytesTx + traffic.bytesRx;
        record.q = extras;
        record.p = controller.serviceContext.getPackageName();
        ServerInfo server = controller.credentials == null ? null : controller.credentials.credentials.server;
        record.c = server == null ? null : server.getCountry();
        record.s = server == null ? null : server.a();
        record.u = extras.getString("extra:transportid");
        record.k = extras.getString("extra:carrier_id");
        record.f_4 = extras.getString("extra:sdk_version");
        record.l = extras.getString("extra:virtual_location");
        record.m = name;
        r3.a_2 counters = new r3.a_2();
        counters.u = record.g;
        counters.v = record.d;
        ConfigStore status = controller.K == null ? ConfigStore.empty() : controller.K.getStatus();
        f_2 tracker = controller.vpnHolder.session;
        if (error == null) {
            controller.lastStart = Task.forResult(record);
        }
        Task.call(new ConnectionLogCallable(tracker, error, Collections.emptyList(), new NetworkTester(), status, record,
                counters, extras), tracker.scheduler);
        return Task.forResult(null);
    }

    /** Ends the report unless the report was cancelled since. */
    public Task<Void> finish(Exception error, VpnParameters parameters, Bundle extras, CancellationSignal signal) {
        if (signal != null && signal.isCancellationRequested()) {
            return Task.cancelled();
        }
        reports.add("end:" + error);
        return Task.forResult(null);
    }

    /** The session being reported. */
    public static class State {
        public volatile String id = "";
    }
}
