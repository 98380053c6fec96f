/*
 * Receives Firebase Cloud Messaging callbacks: new registration tokens are saved to Store, and
 * data messages become a local notification. onMessageReceived maps the message's "type" field to
 * a title and description from string resources and hands them to setNotification. setNotification
 * makes sure the high-importance channel exists, builds the notification with a tap action that
 * opens InitActivity, and posts it. All notifications share one channel and one notification ID.
 */
package com.daldara.arinpark.android.ui.main.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.daldara.arinpark.R
import com.daldara.arinpark.android.ui.init.views.InitActivity
import com.daldara.arinpark.shared.utils.Store
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import org.koin.android.ext.android.inject

/**
 * Channel ID used both when creating the channel and when building each notification; the two must
 * match or the notification has no channel on Android 8.0 and later.
 */
private const val NOTIFICATION_CHANNEL_ID = "arinparkNotificationChannel"

/**
 * Because every message is posted under this single ID, a new notification replaces the one
 * already shown instead of stacking.
 */
private const val NOTIFICATION_ID = 1

class ArinparkFirebaseMessagingService : FirebaseMessagingService() {

    private val store by inject<Store>()

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Persists the token so other code can read it from Store.
        store.setCloudToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Missing keys become empty strings, so a message without "type" matches no branch and
        // shows nothing; "on" is only used by the recharge text.
        val type = message.data["type"] ?: ""
        val on = message.data["on"] ?: ""

        when (type) {
            "recharge" -> {
                // Only this branch fills a placeholder: the "on" value is substituted into the
                // recharge description via String.format.
                setNotification(
                    applicationContext,
                    getString(R.string.notification_recharge),
                    String.format(getString(R.string.notification_recharge_description), on)
                )
            }
            "balance" -> {
                setNotification(
                    applicationContext,
                    getString(R.string.notification_balance),
                    getString(R.string.notification_balance_description)
                )
            }
            "fine" -> {
                setNotification(
                    applicationContext,
                    getString(R.string.notification_fine),
                    getString(R.string.notification_fine_description)
                )
            }
            "unparking" -> {
                setNotification(
                    applicationContext,
                    getString(R.string.notification_parking_end),
                    getString(R.string.notification_parking_end_description)
                )
            }
        }
    }

    private fun setNotification(context: Context, title: String, desc: String) {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26 (Android 8.0). Calling this on every
        // message re-registers the same ID; the user's later changes to an existing channel are
        // kept by the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = getString(R.string.notification_channel_description)
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)
            // Pattern alternates wait and vibrate durations in milliseconds, starting with a wait:
            // 1 s pause, 1 s buzz, 1 s pause, 1 s buzz, 1 s pause.
            channel.vibrationPattern = longArrayOf(1000, 1000, 1000, 1000, 1000)
            nm.createNotificationChannel(channel)
        }

        // Vibration, lights, sound and priority set here take effect on devices below Android 8.0;
        // on newer ones the channel settings above govern. The lights blink red, 3 s on and 3 s
        // off.
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(com.daldara.arinpark.android.R.drawable.ic_vehicle)
            .setContentTitle(title)
            .setContentText(desc)
            .setTicker(desc)
            .setAutoCancel(true)
            .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
            .setLights(Color.RED, 3000, 3000)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        val intent = Intent(context, InitActivity::class.java)
        // Adding the parent stack means pressing back from InitActivity follows its declared
        // parent chain instead of leaving the app.
        val stackBuilder = TaskStackBuilder.create(this).apply {
            this.addNextIntentWithParentStack(intent)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses and updates a single PendingIntent across
        // notifications; FLAG_IMMUTABLE supplies the mutability flag Android 12 and later require.
        val resultPendingIntent: PendingIntent =
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.setContentIntent(resultPendingIntent)

        nm.notify(NOTIFICATION_ID, builder.build())
    }
}
