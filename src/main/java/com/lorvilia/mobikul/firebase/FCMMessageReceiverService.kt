/*
 * Each push is read from its data payload into a NotificationList through the shared object
 * mapper, given the intent NotificationHelper builds for it or, failing that, the app's launch
 * intent, and posted as a notification that opens that intent. The message id's hash serves as
 * both the PendingIntent request code and the notification id, so a later message with the same id
 * replaces the earlier notification and its intent, while messages with different ids stack.
 */
package com.lorvilia.mobikul.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.NotificationHelper
import com.lorvilia.mobikul.models.extra.NotificationList
import messaging.topics.TopicSubscriber

/**
 * Push messages: each one is shown as a notification that opens what its type names (as a row
 * of the notification sheet does). A new token is registered with the shop and the default
 * topics are subscribed (TopicSubscriber, off the main thread).
 */
class FCMMessageReceiverService : FirebaseMessagingService() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Every notification goes to this one channel; on Android 8 and later its name in the
         * system settings is R.string.notifications.
         */
        private const val CHANNEL_ID = "default"
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // A new thread starts for each token; nothing joins it or learns whether it failed.
        Thread(TopicSubscriber(this, token)).start()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val notification = BaseActivity.mObjectMapper.convertValue(message.data, NotificationList::class.java)
        // With neither intent available, the message is dropped and nothing is shown.
        val intent = NotificationHelper.getNotificationIntent(this, notification) ?: packageManager.getLaunchIntentForPackage(packageName) ?: return
        // Needed because the activity is started from a service context, which has no task of its
        // own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_UPDATE_CURRENT puts the new intent's extras into a pending intent already held
        // under the same request code; FLAG_IMMUTABLE is required when targeting Android 12 and
        // later.
        val pendingIntent = PendingIntent.getActivity(this, notification.id.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Channels exist only from Android 8; creating one whose id already exists adds no second
        // channel, so this runs on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.notifications), NotificationManager.IMPORTANCE_DEFAULT))
        }
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_notification)
            .setContentTitle(notification.title)
            .setContentText(notification.content)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        NotificationManagerCompat.from(this).notify(notification.id.hashCode(), builder.build())
    }
}
