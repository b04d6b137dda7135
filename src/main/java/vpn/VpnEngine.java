package vpn;

import hb.e_2;

import app.vpn.ipc.m0_2;
import app.vpn.ipc.n0_2;

public interface VpnEngine {
    /**
     * Returns false when the engine could not be started.
     */
    boolean start(e_2 config, m0_2 connectParams,
                  n0_2 builderHolder, nb.c_2.a_2 callback);

    void stop();

    /**
     * Gives back a field taken from value, or null.
     */
    String parseThirdField(String name, String value);
}
