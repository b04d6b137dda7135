// Stand-in for the VPN SDK's tracking core (shrunk name d0_2): the event tracker, the executor of the tracking steps, and the tracker delegate the app configured.
package com.anchorfree.sdk;

import android.content.Context;

import java.util.concurrent.Executor;

import app.vpn.tasks.Tracker;
import logging.Logger2;

public class d0_2 {
    public static final Logger2 h = new Logger2("SdkCore");
    /** h under the name other callers use. */
    public static final Logger2 LOGGER = h;

    public final Context context;
    /** The event tracker. */
    public final p_2 e;
    /** Runs the tracking steps. */
    public final Executor f;
    /** e and f under the names other callers use. */
    public final p_2 eventBus;
    public final Executor executor;
    /** The delegate tracked events go to; null when the app set none. Guarded by this. */
    public Tracker.TrackerDelegate trackerDelegate;

    public d0_2(Context context, p_2 tracker, Executor executor) {
        this.context = context;
        this.e = tracker;
        this.f = executor;
        this.eventBus = tracker;
        this.executor = executor;
    }

    /** Tracks the event: the event tracker sends it, then the app's delegate gets it (DeferredAction's trackEvent). */
    public void track(String event, android.os.Bundle params) {
        e.b.a(event, params, "sdk", new app.vpn.tasks2.DeferredAction(this, event));
    }

    /** A listener of the tracking core; no method of it is called. */
    public interface a_2 {
    }
}
