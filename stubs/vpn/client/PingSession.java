// Stand-in for the VPN SDK's ping session: the ping running (by id), or the result waiting to be read.
package vpn.client;

import com.anchorfree.pingtool.PingResult;
import com.anchorfree.pingtool.PingTool;

public class PingSession {
    public static int pingCount;

    public final PingTool pingTool;
    /** 0 when no ping runs. */
    public long pingId;
    public PingResult pendingResult;

    public PingSession(PingTool pingTool) {
        this.pingTool = pingTool;
    }

    /** "ok" for a result with an address, "failed" for the empty result. */
    public static String toStatus(PingResult result) {
        return result.getIsAddess().isEmpty() ? "failed" : "ok";
    }
}
