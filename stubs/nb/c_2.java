// Stand-in for the VPN SDK's OpenVPN process thread. The OpenVPN binary is a device-level program; this stand-in starts nothing.
package nb;

import vpn.ManagementHooks;

public class c_2 implements Runnable {
    public final ManagementHooks hooks;
    public final d_2.a_2 process;
    public final a_2 callback;

    public c_2(ManagementHooks hooks, d_2.a_2 process, a_2 callback) {
        this.hooks = hooks;
        this.process = process;
        this.callback = callback;
    }

    @Override
    public void run() {
    }

    /** The callback the OpenVPN engine is started with; no member of it is used. */
    public interface a_2 {
    }
}
