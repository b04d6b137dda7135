// Stand-in for the VPN SDK's prepare step: before a connect it checks that the app may run a VPN, and hands the request on.
package workers;

import android.content.Context;
import android.net.VpnService;

import java.util.concurrent.Callable;

import app.vpn.data.ConnectRequest;
import com.anchorfree.vpnsdk.vpnservice.VpnController;
import errors.VpnException;

public class PrepareVpnCallable implements Callable<ConnectRequest> {
    private final VpnController controller;
    private final ConnectRequest request;

    public PrepareVpnCallable(VpnController controller, ConnectRequest request) {
        this.controller = controller;
        this.request = request;
    }

    @Override
    public ConnectRequest call() throws VpnException {
        Context context = controller.contextHolder.context;
        if (VpnService.prepare(context) != null) {
            throw new VpnException("VPN permission not granted");
        }
        return request;
    }
}
