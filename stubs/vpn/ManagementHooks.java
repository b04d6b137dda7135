// Stand-in for the VPN SDK's OpenVPN management hooks: what the management and process threads need from the service (context, settings, connect params, VPN builder).
package vpn;

import android.content.Context;

import app.vpn.ipc.ConnectParams;
import app.vpn.ipc.VpnBuilderHolder;
import vpn.client.t_2;

public class ManagementHooks {
    public final Context context;
    public final t_2 settings;
    public final ConnectParams params;
    public final VpnBuilderHolder builderHolder;

    public ManagementHooks(Context context, t_2 settings, ConnectParams params, VpnBuilderHolder builderHolder) {
        this.context = context;
        this.settings = settings;
        this.params = params;
        this.builderHolder = builderHolder;
    }
}
