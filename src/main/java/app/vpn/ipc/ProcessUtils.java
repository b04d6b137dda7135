package app.vpn.ipc;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class ProcessUtils {

    /**
     * @param context context whose package is looked for
     * @param uid     uid to check
     * @return true if one of the packages of the uid is the context package, otherwise false
     */
    public static boolean isOwnUid(final Context context, int uid) {
        final String[] packages = context.getPackageManager().getPackagesForUid(uid);
        // getPackagesForUid returns null for an unknown uid, which counts as not own.
        if (packages != null) {
            final String contextPackage = context.getPackageName();
            for (String pkg : packages) {
                if (pkg.equals(contextPackage)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * @param context context to check process name
     * @return true if the current process is the one named by the vpn_process_name resource, false otherwise
     */
    public static boolean isVpnProcess(final Context context) {
        final int pid = Process.myPid();
        // Stays empty when the current pid is not found in the running process list.
        String processName = "";
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> processList = manager.getRunningAppProcesses();
            if (processList != null) {
                for (ActivityManager.RunningAppProcessInfo process : processList) {
                    if (process.pid == pid) {
                        processName = process.processName;
                        break;
                    }
                }
            }
        }
        // The resource is resolved by name at runtime, so a missing vpn_process_name makes
        // getString throw.
        String vpnProcessName = context.getResources().getString(context.getResources().
                getIdentifier("vpn_process_name", "string", context.getPackageName()));
        // Accepts either a suffix appended to the package name, such as ":vpn" giving
        // "com.example:vpn", or the full process name.
        return (context.getPackageName() + vpnProcessName).equals(processName)
                || vpnProcessName.equals(processName);
    }
}
