// Stand-in for the VPN SDK's Hydra transport under its shrunk name: D runs its state updates; a(state) records the state the native side reported.
package com.anchorfree.vpnsdk.transporthydra;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class d_2 {
    public final Executor D = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "hydra-state");
        thread.setDaemon(true);
        return thread;
    });

    /** The state the native side last reported. */
    public volatile int state;

    public void a(int state) {
        this.state = state;
    }
}
