// Stand-in for the VPN SDK's connect-error callback: once the controller has dealt with a failed connect, the start's listener is told the error.
package app.vpn.ipc;

import com.anchorfree.vpnsdk.vpnservice.VpnController;

import callbacks.RunnableListener;
import errors.VpnException;

public class ErrorCallback {
    private final RunnableListener listener;

    public ErrorCallback(VpnController controller, RunnableListener listener) {
        this.listener = listener;
    }

    public void error(VpnException error) {
        listener.error(error);
    }
}
