// Stand-in for the VPN SDK's entry point (shrunk name e0_2): the static calls its callers make.
package com.anchorfree.sdk;

import app.vpn.ipc.TrafficStats;
import callbacks.TrafficListener;
import tasks.Task;

public class e0_2 {
    /** Gives the listener the traffic counts a finished traffic request read; a failed one tells nothing. */
    public static Object a(TrafficListener listener, Task task) {
        TrafficStats stats = (TrafficStats) task.getResult();
        if (!task.isFaulted() && stats != null) {
            listener.onTrafficUpdate(stats.bytesTx, stats.bytesRx);
        }
        return null;
    }
}
