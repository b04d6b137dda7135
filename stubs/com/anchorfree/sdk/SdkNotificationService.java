// Stand-in for the VPN SDK's notification service: the service the VPN notification is shown through; binding gives its binder.
package com.anchorfree.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class SdkNotificationService extends Service {
    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
