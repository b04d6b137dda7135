// Stand-in for the VPN SDK's ping starter: the ping engine and the handle of the ping it started.
package client;

import com.anchorfree.pingtool.PingTool;

import logging.Logger2;

public class Pinger {
    public static int MODE;

    public final Logger2 logger = new Logger2("Pinger");
    public final PingTool pingEngine;
    public long pingHandle;

    public Pinger(PingTool pingEngine) {
        this.pingEngine = pingEngine;
    }
}
