// Stand-in for the VPN SDK's carrier manager (shrunk name h_2): the clients (carriers) the app registered, the last VPN state of each, the event bus it posts state switches on, and the holder of the carriers' network lists.
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import app.vpn.tasks2.SocketProtector;
import logging.Logger2;
import tasks.Task;

public class h_2 {
    public static final Logger2 y = new Logger2("CarrierManager");

    /** The registered clients. */
    public final Clients v = new Clients();
    /** v under the name other callers use. */
    public final Clients loader = v;
    /** The last VPN state of each carrier. */
    public final States w = new States();
    /** The event bus. */
    public final l_2 u;
    /** Runs the manager's steps. */
    public final Executor x;
    /** x under the name other callers use. */
    public final Executor executor;
    public final SocketProtector socketProtector;

    public h_2(l_2 eventBus, SocketProtector socketProtector, Executor executor) {
        this.u = eventBus;
        this.socketProtector = socketProtector;
        this.x = executor;
        this.executor = executor;
    }

    /** The registered clients, in the order they were added. */
    public static class Clients {
        private final List<ClientInfo> clients = new CopyOnWriteArrayList<>();

        public void add(ClientInfo client) {
            clients.add(client);
        }

        /** The clients registered so far. */
        public Task<List<ClientInfo>> b() {
            return Task.forResult(new ArrayList<>(clients));
        }

        /** b() under the name other callers use. */
        public Task<List<ClientInfo>> load() {
            return b();
        }
    }

    /** The last VPN state of each carrier, by carrier id. */
    public static class States {
        private final Map<String, j_2> states = new ConcurrentHashMap<>();

        /** The carrier's last state, or null when none is known. */
        public j_2 a(String carrierId) {
            return states.get(carrierId);
        }

        public void b(String carrierId, j_2 state) {
            states.put(carrierId, state);
        }
    }
}
