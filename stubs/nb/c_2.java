// Stand-in for the VPN SDK's OpenVPN process thread: it runs the OpenVPN binary with the launch arguments and tells the engine's callback when it ends. The binary is a device-level program: its stand-in, openvpn.OpenVpnBinary, runs on this thread.
package nb;

import java.io.File;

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

    /** Runs the binary the first argument names; without it, the launch fails and the process ends at once. */
    @Override
    public void run() {
        int exitCode = -1;
        if (new File(process.args.get(0)).isFile()) {
            // process.env and libraryPath are never read in this stub, whereas OpenVPN for
            // Android's thread puts them into the environment of the process it starts.
            exitCode = openvpn.OpenVpnBinary.run(process.args);
        } else {
            d_2.a.c("Error starting OpenVPN: no binary at " + process.args.get(0));
        }
        d_2.a.c("OpenVPN process exited with " + exitCode);
        if (callback != null) {
            callback.onExited(exitCode);
        }
    }

    /** The callback the OpenVPN engine is started with: the states the management thread hears and the end of the process. */
    public interface a_2 {
        /** A state the binary reported (CONNECTING, AUTH, CONNECTED, EXITING ...), or AUTH_FAILED, with its details. */
        void onState(String state, String detail);

        void onExited(int exitCode);
    }
}
