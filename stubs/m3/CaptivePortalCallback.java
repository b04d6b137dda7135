// Stand-in for the VPN SDK's captive portal probe callback: a network behind a portal fails the start with the checker's error, a free one completes it.
package m3;

import android.os.Bundle;

import com.anchorfree.vpnsdk.reconnect.SDKCaptivePortalChecker;

import app.vpn.tasks2.ConnectionConfig;
import callbacks.RunnableListener;

public class CaptivePortalCallback {
    public final SDKCaptivePortalChecker checker;
    public final RunnableListener listener;
    public final Bundle extras;
    public final ConnectionConfig config;

    public CaptivePortalCallback(SDKCaptivePortalChecker checker, RunnableListener listener, Bundle extras, ConnectionConfig config) {
        this.checker = checker;
        this.listener = listener;
        this.extras = extras;
        this.config = config;
    }

    public void onResult(boolean captivePortal) {
        if (captivePortal) {
            listener.error(checker.captivePortalError(extras, config, null));
        } else {
            listener.complete();
        }
    }
}
