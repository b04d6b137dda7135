/*
 * Holds one VpnService.Builder so it can be passed around as a single object.
 */
package app.vpn.ipc;

import android.net.VpnService;

public class VpnBuilderHolder {

    public final VpnService.Builder builder;

    public VpnBuilderHolder(VpnService.Builder builder) {
        this.builder = builder;
    }

}
