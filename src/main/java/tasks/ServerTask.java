/*
 * Wraps two deferred UI steps in one Runnable type, so callers can post either one to a handler.
 * Each constructor sets kind and stores its two objects as the untyped target and argument, and
 * run casts them back according to kind. Kind 0 passes the finish callback to
 * AdController.onAdEvent. Kind 1 copies the session's server address into TrafficActivity's
 * binding.
 */
package tasks;

import ads.ProceedListener;
import session.SessionInfo;
import us.zentetro.vpnmaster.vpnforpubg.activities.TrafficActivity;
import us.zentetro.vpnmaster.vpnforpubg.admanager.AdController;

/**
 * Runnable that performs one of two deferred actions, selected by {@link #kind}: kind 0 is the
 * splash's delayed ad step, kind 1 shows the session's server on the traffic screen.
 */
public final class ServerTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ServerTask(AdController adController, ProceedListener finishCallback) {
        this.kind = 0;
        this.target = adController;
        this.argument = finishCallback;
    }

    public ServerTask(SessionInfo sessionInfo, TrafficActivity activity) {
        this.kind = 1;
        this.target = sessionInfo;
        this.argument = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The same step as DispatchRunnable kind 27: the app-open ad if one has loaded by
                // now, otherwise straight on.
                AdController adController = (AdController) this.target;
                ProceedListener finishCallback = (ProceedListener) this.argument;
                adController.onAdEvent(finishCallback);
                return;
            }
            // Any kind other than 0 takes this branch. Only the second constructor produces such a
            // kind, so these casts hold.
            default: {
                SessionInfo sessionInfo = (SessionInfo) this.target;
                TrafficActivity activity = (TrafficActivity) this.argument;
                // A session without a server yet leaves the address shown as it is.
                String serverIp = sessionInfo.serverIp;
                // A null binding means there are no views to write to, so the task then does
                // nothing.
                if (serverIp != null && activity.binding != null) {
                    activity.binding.ipAddressView.setText(serverIp);
                }
                return;
            }
        }
    }
}
