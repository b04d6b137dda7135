// Stand-in for the VPN SDK's ping engine (a native network tool): starts and stops pings by id; with no engine here a ping measures nothing.
package com.anchorfree.pingtool;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class PingTool {
    private final AtomicLong ids = new AtomicLong();
    private final Map<Long, String> running = new ConcurrentHashMap<>();

    public long startPing(String address) {
        long id = ids.incrementAndGet();
        running.put(id, address);
        return id;
    }

    /** The result of the ping, or null when no ping with the id runs. */
    public PingResult stopPing(long id) {
        String address = running.remove(id);
        return address == null ? null : new PingResult(address);
    }
}
