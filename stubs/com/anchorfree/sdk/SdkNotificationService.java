// Stand-in for the VPN SDK's notification service: the service the VPN notification is shown through. Binding gives a messenger; a message of what 1 shows its notification, or takes the shown one away when it carries none.
package com.anchorfree.sdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

public class SdkNotificationService extends Service {
    /** The id of the VPN notification, the one the VPN service starts in the foreground with. */
    public static final int NOTIFICATION_ID = 3333;

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what != 1) {
                return;
            }
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (message.obj instanceof Notification) {
                manager.notify(NOTIFICATION_ID, (Notification) message.obj);
            } else {
                manager.cancel(NOTIFICATION_ID);
            }
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }
}
