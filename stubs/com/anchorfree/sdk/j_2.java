// Stand-in for the VPN SDK's sources of the carrier files (shrunk name j_2): the preferences, downloader, executor and bus the file updaters are built with, and the processor of the bypass list.
package com.anchorfree.sdk;

import java.util.concurrent.Executor;

import app.vpn.tasks2.FileDownloader;

public class j_2 implements w_2.a_2 {
    public final q_2 a;
    public final FileDownloader b;
    public final Executor c;
    /** Processes a new bypass list. */
    public final x_2.a_3 d;
    public final l_2 e;

    public j_2(q_2 prefs, FileDownloader downloader, Executor executor, x_2.a_3 bypassListProcessor, l_2 eventBus) {
        this.a = prefs;
        this.b = downloader;
        this.c = executor;
        this.d = bypassListProcessor;
        this.e = eventBus;
    }
}
