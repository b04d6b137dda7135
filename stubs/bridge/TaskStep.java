// Stand-in for the VPN SDK's session steps after a check: start the VPN through the remote controller, report a session start, or finish the report.
package bridge;

import android.os.Bundle;

import remote.RemoteVpnController;
import remote.VpnParameters;
import session.SessionReporter;
import tasks.CancellationSignal;
import tasks.Continuation;
import tasks.Task;
import vpnconfig.AppPolicy;

public class TaskStep implements Continuation {
    public final int kind;
    private final Object target;
    private final Object[] args;

    public TaskStep(RemoteVpnController remote, String virtualLocation, String reason, AppPolicy appPolicy, Bundle extras) {
        this.kind = 0;
        this.target = remote;
        this.args = new Object[] {virtualLocation, reason, appPolicy, extras};
    }

    public TaskStep(SessionReporter reporter, String name, VpnParameters parameters, Bundle extras, Exception error) {
        this.kind = 1;
        this.target = reporter;
        this.args = new Object[] {name, parameters, extras, error};
    }

    public TaskStep(SessionReporter reporter, Exception error, VpnParameters parameters, Bundle extras, CancellationSignal signal) {
        this.kind = 2;
        this.target = reporter;
        this.args = new Object[] {error, parameters, extras, signal};
    }

    /** Each step's result is the task of what it started. */
    @Override
    public Object then(Task task) {
        switch (kind) {
            case 0:
                return ((RemoteVpnController) target).start((String) args[0], (String) args[1], (AppPolicy) args[2], (Bundle) args[3]);
            case 1:
                return ((SessionReporter) target).report((String) args[0], (VpnParameters) args[1], (Bundle) args[2], (Exception) args[3]);
            default:
                return ((SessionReporter) target).finish((Exception) args[0], (VpnParameters) args[1], (Bundle) args[2], (CancellationSignal) args[3]);
        }
    }
}
