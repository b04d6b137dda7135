// Stand-in for the VPN SDK's carrier file updater (shrunk name v_2): the file, the downloader that fetches new copies, the bus told of each update, and the executor that stores them.
package com.anchorfree.sdk;

import java.util.concurrent.Executor;

import app.vpn.tasks2.FileDownloader;
import logging.Logger2;

public class v_2 {
    public static final Logger2 LOGGER = new Logger2("ConfigUpdater");

    /** The file. */
    public final x_2 a;
    public final FileDownloader b;
    public final Executor c;
    /** The bus told of each stored update. */
    public final l_2 e;
    /** a under the name other callers use. */
    public final x_2 loader;

    public v_2(x_2 file, FileDownloader downloader, l_2 eventBus, Executor executor) {
        this.a = file;
        this.loader = file;
        this.b = downloader;
        this.e = eventBus;
        this.c = executor;
        file.e = eventBus;
    }

    /** The update failed; the stored copy stays. */
    public void onFailure(Throwable error) {
        LOGGER.error("Update of " + a.c + " for " + a.b + " failed", error);
    }
}
