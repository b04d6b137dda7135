/*
 * Shows a system notification for each incoming Firebase message that has a notification payload,
 * whether it was sent as one or rebuilt from the message's data fields. Tapping the notification
 * opens SplashActivity. On Android 8.0 and later the channel is created just before the
 * notification is posted. New registration tokens are ignored.
 */
package us.zentetro.vpnmaster.vpnforpubg.extras

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.NotificationParams
import com.google.firebase.messaging.RemoteMessage

import notification.NotificationBuilder

import us.zentetro.vpnmaster.vpnforpubg.R
import us.zentetro.vpnmaster.vpnforpubg.activities.SplashActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {}

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // If the message contains a notification payload, then handle it here
        if (remoteMessage.notification == null && NotificationParams.hasNotification(remoteMessage.data)) {
            remoteMessage.notification = RemoteMessage.Notification(NotificationParams(remoteMessage.data), null)
        }
        // If there is still no notification after that step, nothing is posted.
        remoteMessage.notification?.let {
            val intent = Intent(this, SplashActivity::class.java)
            // With CLEAR_TOP, if SplashActivity is already in the task, the activities above it
            // are finished instead of a new copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val pendingIntent =
                PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
            val channelId = getString(R.string.default_notification_channel_id)
            val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationBuilder(this, channelId)
            notificationBuilder.notification.icon = R.drawable.ic_vpn
            notificationBuilder.setContentTitle(it.title)
            notificationBuilder.setContentText(it.body)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setSound(defaultSoundUri)
            notificationBuilder.contentIntent = pendingIntent
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(channelId, "Video Call", NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(channel)
            }
            // Because the ID is always 0, each new message replaces the notification shown for the
            // previous one instead of adding another.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
        }
    }
}
