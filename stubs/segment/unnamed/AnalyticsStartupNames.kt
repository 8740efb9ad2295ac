// Segment analytics-kotlin's start-up steps as the merged coroutine (AnalyticsTaskCoroutine kind 0) names them,
// on the served library: the instance is the real Analytics, its store the real sovran Store, its storage the
// real Storage. Calls that pass their own continuation hand on to the library's suspend functions.
package unnamed

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.Configuration
import com.segment.analytics.kotlin.core.Storage
import com.segment.analytics.kotlin.core.UserInfo
import kotlin.coroutines.Continuation
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import sovran.kotlin.State
import sovran.kotlin.Store
import sovran.kotlin.Subscriber

typealias AnalyticsInstance = Analytics
typealias StateStore = Store
typealias FileStorage = Storage
typealias StartupPlugin = com.segment.analytics.kotlin.core.platform.plugins.SegmentDestination

val Configuration.addStartupPlugin: Boolean
    get() = autoAddSegmentDestination

val Analytics.config: Configuration
    get() = configuration

/** What holds the instance's state store: the instance itself. */
val Analytics.runtime: Analytics
    get() = this

/** The user state to put into the store, from the instance's current ids and traits. */
val Analytics.userState: UserInfo
    get() = UserInfo(anonymousId(), userId(), traits())

fun Analytics.storage(): Storage = storage

/** Where plugins are added: the instance (Analytics.add). */
fun Analytics.timeline(): Analytics = this

/** A stored value by its key's number (the key's position, counted from 1). */
fun Storage.read(key: Int): String? = read(Storage.Constants.entries[key - 1])

/** Storage.initialize. */
fun Storage.Companion.prepare(storage: Storage, continuation: Continuation<*>): Any? =
    CoroutineBuilders.callSuspending(continuation) { storage.initialize() }

fun Store.provide(state: State, continuation: Continuation<*>): Any? =
    CoroutineBuilders.callSuspending(continuation) { provide(state) }

@Suppress("UNCHECKED_CAST")
fun Store.subscribe(
    subscriber: Subscriber,
    stateClass: KClass<*>,
    initialState: Boolean,
    queue: CoroutineDispatcher,
    handler: Any?,
    continuation: Continuation<*>,
): Any? = CoroutineBuilders.callSuspending(continuation) {
    subscribe(subscriber, stateClass as KClass<State>, initialState, queue, handler as suspend (State) -> Unit)
}

/** The subscriber that follows the system state: it keeps the latest one. */
class SystemUpdater : Subscriber {
    @Volatile
    var current: SystemState? = null
        private set

    suspend fun systemUpdate(state: SystemState) {
        current = state
    }

    companion object {
        @JvmField val instance = SystemUpdater()
        @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.IO
    }
}

object AnalyticsStartup {
    /** Ends start-up: the system state in the instance's store is marked running. */
    @JvmStatic
    fun finishSetup(instance: Analytics, continuation: Continuation<*>): Any? =
        CoroutineBuilders.callSuspending(continuation) {
            val store = instance.store
            val system = store.currentState(SystemState::class)
            if (system != null) {
                store.provide(SystemState(system.configuration, system.settings, true, system.initializedPlugins, system.waitingPlugins))
            }
        }
}
