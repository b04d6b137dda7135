/*
 * Reads one value from the VPN service, chosen by an integer action code. It is a Callable so the
 * read can be queued on an executor. Codes 0 to 5 return the transport version, the log file path,
 * the always-on start flag, a fresh traffic-stats read, the received count and the connection
 * status. Any other code, negative ones included, returns the sent count.
 */
package app.vpn.ipc;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.g_2;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.Callable;

import logging.Logger2;

public final class ServiceValueTask implements Callable {

    // selects which service value call() returns
    public final int action;
    public final g_2 service;

    public ServiceValueTask(g_2 service, int action) {
        this.action = action;
        this.service = service;
    }

    @Override
    public final Object call() {
        switch (action) {
            case 0: {
                TransportBase transport = service.vpnService.G;
                // A missing transport throws NullPointerException instead of returning null.
                Objects.requireNonNull(transport);
                return transport.getVersion();
            }
            case 1: {
                AFVpnService vpnService = service.vpnService;
                File cacheDir = vpnService.getCacheDir();
                File file = Logger2.output.getLogFile(cacheDir);
                // When there is no log file, the result is an empty string rather than null.
                return file != null ? file.getAbsolutePath() : "";
            }
            case 2: {
                AFVpnService vpnService = service.vpnService;
                Logger2 logger = vpnService.u;
                // Case 2 logs a line before returning, so every query with this code writes to the
                // log.
                Logger2.output.log(logger.tag, "Start on VPN always on onCreate");
                return vpnService.startParams.alwaysOn;
            }
            case 3:
                return service.vpnService.trafficStats.read();
            case 4:
                return service.vpnService.trafficStats.received;
            case 5:
                return service.vpnService.getConnectionStatus();
            default:
                return service.vpnService.trafficStats.sent;
        }
    }
}
