package push

import android.app.NotificationManager
import android.content.Context

/** Whether the app may show push notifications, as the system answers it. */
class PushNotificationRepository(private val context: Context) {
    fun isNotificationsEnabled(): Result<Boolean> = runCatching {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.areNotificationsEnabled()
    }
}
