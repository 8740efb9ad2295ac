// Stand-in for Firebase Sessions' start-up pieces that SuspendAction (kind 6) uses: the subscribers registry (crashlytics, perf), the sessions settings (local over remote) and the app's background-state listener.
package unnamed

import android.util.Log
import com.google.firebase.FirebaseApp
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** The context sessions work runs in (their background dispatcher). */
typealias SessionsConfig = CoroutineContext

/** A product that takes sessions (crashlytics, perf): whether it collects data. */
interface SessionSubscriber {
    fun isDataCollectionEnabled(): Boolean
}

class SubscriberEntry(@JvmField val subscriber: SessionSubscriber)

/** The products that registered for sessions, by name. */
class SubscriberRegistry {
    private val entries = ConcurrentHashMap<String, SubscriberEntry>()

    fun register(name: String, subscriber: SessionSubscriber) {
        entries[name] = SubscriberEntry(subscriber)
    }

    /** The registered subscribers, by name. */
    fun subscribers(continuation: Continuation<*>): Any? = HashMap<String, SubscriberEntry>(entries)

    companion object {
        @JvmField val instance = SubscriberRegistry()
    }
}

/** One source of the sessions-enabled setting: null when it does not say. */
class SessionsSettingSource(@JvmField var enabled: Boolean? = null) {
    fun sessionsEnabled(): Boolean? = enabled
}

/** The sessions settings: the app's manifest setting (local) and the fetched one (remote). */
class SessionsSettings(
    @JvmField val localSettings: SessionsSettingSource = SessionsSettingSource(),
    @JvmField val remoteSettings: SessionsSettingSource = SessionsSettingSource(),
) {
    /** Refreshes the remote settings; without a settings server they stay as they are. */
    fun updateSettings(continuation: Continuation<*>): Any? = Unit
}

/** Starts sessions for the app once its subscribers and settings allow it. */
class SessionsInitializer(@JvmField val app: FirebaseApp, @JvmField val settings: SessionsSettings)

/** The app's background-state listener for sessions (kind 27): logs each change. */
class LifecycleCallbacks(@JvmField val kind: Int) : FirebaseApp.BackgroundStateListener {
    override fun onBackgroundStateChanged(background: Boolean) {
        Log.d("FirebaseSessions", if (background) "App backgrounded" else "App foregrounded")
    }
}
