/*
 * Contract for a VPN backend that can be started with a config, stopped, and asked to parse
 * values.
 */
package vpn;

import hb.e_2;

import app.vpn.ipc.ConnectParams;
import app.vpn.ipc.VpnBuilderHolder;

public interface VpnEngine {
    boolean start(e_2 config, ConnectParams connectParams,
                  VpnBuilderHolder builderHolder, nb.c_2.a_2 callback);

    void stop();

    String parseThirdField(String name, String value);
}
