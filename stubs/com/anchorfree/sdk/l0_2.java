// Stand-in for the VPN SDK's VPN notifier (shrunk name l0_2): its logger and the binding of the notification service.
package com.anchorfree.sdk;

import core.NotificationServiceBinder;
import logging.Logger2;

public class l0_2 {
    public final Logger2 a = new Logger2("VpnNotifier");
    public final NotificationServiceBinder e;
    /** The context notifications are built in, and the carrier manager. */
    public android.content.Context b_4;
    public h_2 c;
    /** Runs the notification steps. */
    public java.util.concurrent.Executor executor = tasks.Task.BACKGROUND_EXECUTOR;

    public l0_2(NotificationServiceBinder binder) {
        this.e = binder;
    }

    /** The state the notification shows. */
    public volatile com.anchorfree.vpnsdk.vpnservice.j_2 state = com.anchorfree.vpnsdk.vpnservice.j_2.IDLE;
    /** The config storage the notification config is read from. */
    public i0_2 config;

    /**
     * Shows the notification of the state: the stored config is read, the notification UI built for the state
     * (TaskContinuation kind 9) and handed to the notification service (ActionTask kind 8).
     */
    public void update(com.anchorfree.vpnsdk.vpnservice.j_2 state) {
        this.state = state;
        if (config == null) {
            return;
        }
        config.notificationConfig()
                .continueWithTask(new app.vpn.tasks2.TaskContinuation(this, state), executor, null)
                .continueWith(new app.sdk.tasks.ActionTask(this), executor, null);
    }

    public l0_2(NotificationServiceBinder binder, android.content.Context context, h_2 carriers) {
        this(binder);
        this.b_4 = context;
        this.c = carriers;
    }

    /** The notification UI to show: title, message, small icon, channel, tap action and large icon. */
    public static class a_2 {
        public final String a;
        public final String b_4;
        public final int c;
        public final String d;
        public final android.app.PendingIntent e;
        public final android.graphics.Bitmap f;

        public a_2(String title, String message, int icon, String channelId, android.app.PendingIntent intent, android.graphics.Bitmap largeIcon) {
            this.a = title;
            this.b_4 = message;
            this.c = icon;
            this.d = channelId;
            this.e = intent;
            this.f = largeIcon;
        }

        @Override
        public String toString() {
            return "a_2{title='" + a + "', message='" + b_4 + "', channel='" + d + "'}";
        }
    }
}
