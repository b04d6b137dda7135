// Stand-in for the VPN SDK's VPN notifier (shrunk name l0_2): its logger and the binding of the notification service.
package com.anchorfree.sdk;

import core.NotificationServiceBinder;
import logging.Logger2;

public class l0_2 {
    public final Logger2 a = new Logger2("VpnNotifier");
    public final NotificationServiceBinder e;

    public l0_2(NotificationServiceBinder binder) {
        this.e = binder;
    }

    /** The notification UI to show. */
    public static class a_2 {
    }
}
