// Stand-in for Firebase Remote Config's real-time update client (renamed), as a config's real-time handler
// makes it: it keeps what it is given; with no Remote Config backend here it never opens a connection, so
// the listeners are never told of an update.
package unnamed

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import java.util.concurrent.ScheduledExecutorService

class RealtimeConnection(
    @JvmField val app: FirebaseApp,
    @JvmField val installations: FirebaseInstallations,
    @JvmField val fetchHandler: Any?,
    @JvmField val cache: ConfigCache,
    @JvmField val context: Context,
    @JvmField val namespace: String,
    @JvmField val listeners: MutableSet<Any?>,
    @JvmField val metadata: Any?,
    @JvmField val scheduler: ScheduledExecutorService,
)
