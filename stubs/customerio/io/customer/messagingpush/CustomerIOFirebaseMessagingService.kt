// Stand-in for the Customer.io push SDK's messaging service and its notification builder: a message that carries a
// Customer.io delivery id and token goes to the SDK's message processor (the app's PushMessageHandler), which
// drops a duplicate and tracks the delivery; a new one is shown as a notification (title, body) whose tap opens the
// SDK's NotificationClickReceiverActivity with the parsed payload (deep link, delivery id and token).
package io.customer.messagingpush

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.customer.messagingpush.activity.NotificationClickReceiverActivity
import unnamed.CacheKeyHolder
import unnamed.PushPayload
import unnamed.pushComponents

class CustomerIOFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        handleMessage(this, message.data)
    }

    companion object {
        /** The intent extra the tap activity reads the payload from. */
        const val PAYLOAD_EXTRA = "CIO_NotificationPayloadExtras"

        /** @return false when the message is not a Customer.io push (no delivery id or token). */
        @JvmStatic
        fun handleMessage(context: Context, data: Map<String, String>): Boolean {
            val deliveryId = data["CIO-Delivery-ID"] ?: return false
            val deliveryToken = data["CIO-Delivery-Token"] ?: return false
            val processor = CacheKeyHolder.instance.pushComponents().processor
            if (processor.checkAndRecordDelivery(deliveryId)) return true
            processor.trackDeliveredPush(deliveryId, deliveryToken)
            showNotification(context, PushPayload(data["link"], deliveryId, deliveryToken), data["title"], data["body"])
            return true
        }

        private fun showNotification(context: Context, payload: PushPayload, title: String?, body: String?) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
            val channelId = context.packageName
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(NotificationChannel(channelId, appName, NotificationManager.IMPORTANCE_DEFAULT))
            }
            val tap = Intent(context, NotificationClickReceiverActivity::class.java)
                .putExtra(PAYLOAD_EXTRA, payload)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val requestCode = payload.deliveryId.hashCode()
            val pending = PendingIntent.getActivity(context, requestCode, tap, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val icon = context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.sym_def_app_icon
            @Suppress("DEPRECATION")
            val builder = if (Build.VERSION.SDK_INT >= 26) Notification.Builder(context, channelId) else Notification.Builder(context)
            val notification = builder
                .setSmallIcon(icon)
                .setContentTitle(title ?: appName)
                .setContentText(body)
                .setContentIntent(pending)
                .setAutoCancel(true)
                .build()
            manager.notify(requestCode, notification)
        }
    }
}
