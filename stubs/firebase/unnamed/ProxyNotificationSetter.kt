// Stand-in for Firebase Messaging's proxy notification initializer: hands notifications to Play services (or takes them back) through the notification manager's delegate.
package unnamed

import android.app.NotificationManager
import android.content.Context
import com.google.android.gms.tasks.TaskCompletionSource

class ProxyNotificationSetter(
    @JvmField val context: Context,
    @JvmField val enabled: Boolean,
    @JvmField val source: TaskCompletionSource<Void>,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        try {
            val manager = context.getSystemService(NotificationManager::class.java)!!
            if (enabled) {
                manager.notificationDelegate = "com.google.android.gms"
            } else if (manager.notificationDelegate == "com.google.android.gms") {
                manager.notificationDelegate = null
            }
        } finally {
            source.setResult(null)
        }
    }
}
