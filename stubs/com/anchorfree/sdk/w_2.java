// Stand-in for the VPN SDK's carrier config loader (shrunk name w_2): the storage and the JSON converter the carriers' stored configs are read with.
package com.anchorfree.sdk;

import com.google.gson.Gson;

import logging.Logger2;

public class w_2 {
    /** Read (and never used) by the config loading step. */
    public static int MODE;
    public static final Logger2 g = new Logger2("CarrierConfigLoader");

    public final u_2 a;
    public final Gson b;
    /** The sources the carrier file updaters are built from. */
    public a_2 c;

    public w_2(u_2 storage, Gson gson) {
        this.a = storage;
        this.b = gson;
    }

    /** Sources of the carrier file updaters. */
    public interface a_2 {
    }
}
