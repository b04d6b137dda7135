// Stand-in for androidx NotificationCompat.Builder under its shrunk name: builds an android.app.Notification.
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

public class NotificationBuilder {
    /** Holds the fields set directly, such as the small icon. */
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;

    private final Context context;
    private final String channelId;
    private CharSequence contentTitle;
    private CharSequence contentText;
    private boolean autoCancel;
    private Uri sound;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        this.contentTitle = title;
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        this.contentText = text;
        return this;
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public NotificationBuilder setSound(Uri sound) {
        this.sound = sound;
        return this;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        // Only the icon is taken from notification, so fields such as when, flags or defaults set
        // directly on it are dropped, unlike NotificationCompat.Builder, whose build carries them
        // over.
        builder.setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setAutoCancel(autoCancel)
                .setContentIntent(contentIntent);
        if (sound != null) {
            builder.setSound(sound);
        }
        return builder.build();
    }
}
