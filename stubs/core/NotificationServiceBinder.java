// Stand-in for the VPN SDK's notification service binding: binds the SDK's notification service once and keeps the task of the binding.
package core;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.multi.TaggedWrapper;
import logging.Logger2;

public class NotificationServiceBinder {
    public static final Logger2 LOG = new Logger2("NotificationServiceBinder");

    public final Context context;
    /** The binding's task (type 3 wrapper): its result is the service's binder; null when unbound. */
    public TaggedWrapper serviceSource;
    public ServiceConnection connection;

    public NotificationServiceBinder(Context context) {
        this.context = context;
    }

    /** Completes the binding's task with a messenger to the service when it connects, and forgets it when the service goes. */
    public class Connection implements ServiceConnection {
        public Connection(Object unused) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            TaggedWrapper source = serviceSource;
            if (source != null) {
                source.trySetResult(new android.os.Messenger(service));
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceSource = null;
        }
    }
}
