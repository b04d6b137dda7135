/*
 * Feeds RemoteMessages to MyFirebaseMessagingService under Robolectric and checks what it posts.
 * It expects a notification on the default channel with the payload's title and text, whose
 * content intent opens SplashActivity. notificationKeys builds the gcm.n keys used both for a
 * notification payload and as plain data. Data without them posts nothing.
 */
package us.zentetro.vpnmaster.vpnforpubg.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;


import com.google.firebase.messaging.NotificationParams;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import us.zentetro.vpnmaster.vpnforpubg.R;
import us.zentetro.vpnmaster.vpnforpubg.ProcessStateReset;
import us.zentetro.vpnmaster.vpnforpubg.activities.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest extends ProcessStateReset {
    /**
     * The keys NotificationParams reads a title and body from, plus gcm.n.e; the second test shows
     * the same map as plain data also posts.
     */
    private static Map<String, String> notificationKeys(String title, String body) {
        Map<String, String> data = new HashMap<>();
        data.put("gcm.n.e", "1");
        data.put("gcm.n.title", title);
        data.put("gcm.n.body", body);
        return data;
    }

    @Test
    public void pushWithNotificationPayloadPostsNotificationThatOpensSplash() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        RemoteMessage.Notification payload =
                new RemoteMessage.Notification(new NotificationParams(notificationKeys("New servers", "Try them now")), null);

        // Empty data alongside a notification payload.
        service.onMessageReceived(new RemoteMessage(Collections.emptyMap(), payload));

        ShadowNotificationManager manager = shadowOf(service.getSystemService(NotificationManager.class));
        // Posted under id 0, which both tests read.
        Notification posted = manager.getNotification(0);
        String channelId = service.getString(R.string.default_notification_channel_id);
        assertEquals(channelId, posted.getChannelId());
        // The channel must also exist, not only be named on the notification.
        assertNotNull(service.getSystemService(NotificationManager.class).getNotificationChannel(channelId));
        assertEquals("New servers", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Try them now", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent gives the Intent inside the PendingIntent, so its target class can be
        // checked.
        Intent opened = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void dataPushPostsOnlyWhenItCarriesNotificationKeys() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        ShadowNotificationManager manager = shadowOf(service.getSystemService(NotificationManager.class));

        // Data without the notification keys posts nothing.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("promo", "1"), null));
        assertTrue(manager.getAllNotifications().isEmpty());

        // The same keys sent as plain data do post a notification.
        service.onMessageReceived(new RemoteMessage(notificationKeys("Session ends soon", "Add time"), null));
        Notification posted = manager.getNotification(0);
        assertEquals("Session ends soon", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
