// Stand-in for the VPN SDK's OpenVPN launch helper: the directories to look in for the binary, its logger, and a process description.
package nb;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import logging.Logger2;

public class d_2 {
    public static final Logger2 a = new Logger2("VPNLaunchHelper");

    /** The app's native library directory, where the binary is packed on newer systems. */
    public static ArrayList<String> a(Context context) {
        ArrayList<String> dirs = new ArrayList<>();
        String nativeDir = context.getApplicationInfo().nativeLibraryDir;
        if (nativeDir != null) {
            dirs.add(nativeDir);
        }
        return dirs;
    }

    /** The process to run: its arguments, extra environment and library path. */
    public static class a_2 {
        public final ArrayList<String> args;
        public final HashMap<String, String> env;
        public final String libraryPath;

        public a_2(ArrayList<String> args, HashMap<String, String> env, String libraryPath) {
            this.args = args;
            this.env = env;
            this.libraryPath = libraryPath;
        }
    }
}
