// Stand-in for Firebase Sessions' component lookup and shared session repository: one session kept in memory, renewed on refresh; nothing is sent.
package unnamed

import java.util.UUID
import javax.inject.Provider

/** The session state shared between the app's processes: active once a session has started. */
class SharedSessionRepository {
    var isActive: Boolean = false
        private set
    var sessionId: String? = null
        private set

    /** Starts a new session: a new id, and the repository active. */
    fun refresh() {
        sessionId = UUID.randomUUID().toString()
        isActive = true
    }
}

/** The sessions component: the provider of the one shared session repository. */
class AppComponent {
    private val repository by lazy { SharedSessionRepository() }
    @JvmField val sessionRepositoryProvider: Provider<Any> = Provider { repository }
}

/** The app's component registry: the sessions component for any entry point asked for. */
class AppComponentRegistry private constructor() {
    private val component = AppComponent()

    fun entryPoint(type: Class<*>): Any = component

    companion object {
        private val INSTANCE = AppComponentRegistry()
        @JvmStatic fun instance(): AppComponentRegistry = INSTANCE
    }
}
