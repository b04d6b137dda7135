package app.vpn.ipc;

import app.multi.TaggedWrapper;

import com.anchorfree.vpnsdk.vpnservice.StartVPNServiceShadowActivity;

import java.util.concurrent.Callable;

// Reads the shadow activity's shared result holder and returns null.
public final class StartVpnCallable implements Callable
{

    /**
     * The callable keeps no state, so one shared instance serves every call.
     */
    public static final StartVpnCallable INSTANCE = new app.vpn.ipc.StartVpnCallable();

    @Override
    public final Object call()
    {
        TaggedWrapper wrapper = StartVPNServiceShadowActivity.u;
        return null;
    }
}
