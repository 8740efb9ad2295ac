// Stand-in for the Customer.io push SDK's pieces that its Firebase push module (FcmPushModule) names: the module
// contract and its config, the SDK's component registry and coroutine scope (as extensions of CacheKeyHolder), the
// push module's own store, the checks that Firebase messaging can be used, the callback that takes the device token,
// the lifecycle subscription task and the main-thread registration task. The module's Android component graph is
// the app's AppContextHolder.
package unnamed

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** A module's config, as the SDK hands it back. */
interface PushHost

/** The Firebase push module's config. */
class PushApp : PushHost

/** An SDK module: its config, its name, and its start. */
interface PushModule {
    fun getPushModule(): PushHost

    fun getName(): String

    fun initialize()
}

/**
 * The push module's store (FcmPushModule's TokenStore: that name is the measurement token store here); the module
 * reaches it as its delivery tracker, whose event pipeline is the SDK's tracking event bus.
 */
class PushTokenStore {
    @Volatile @JvmField var token: String? = null

    val eventPipeline: EventBus get() = CacheKeyHolder.instance.trackingComponent().eventBus
}

/** The SDK's coroutine scope and the activity lifecycle events that its tasks collect. */
class SdkScope : BoundValue {
    @JvmField val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    @JvmField val lifecycleEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 64)

    override val content: Any? get() = lifecycleEvents
}

private object PushSdkState {
    val registry: ConcurrentHashMap<String, Any?> = ConcurrentHashMap()
    val scope = SdkScope()
}

/** The SDK's registry of shared objects by class name. */
val CacheKeyHolder.registry: ConcurrentHashMap<String, Any?> get() = PushSdkState.registry

/** The SDK's coroutine scope. */
fun CacheKeyHolder.sdkScope(): SdkScope = PushSdkState.scope

/** The SDK's Android components: the component graph made on the attached application. */
fun CacheKeyHolder.components(): AppContextHolder = getAppContext()

/** The graph's objects put in by class name. */
val AppContextHolder.registry: ConcurrentHashMap<String, Any> get() = overrides

/** The app's context as the graph gives it. */
fun AppContextHolder.context(): Context = getContext()

/** The SDK's push logger. */
fun CacheKeyHolder.pushLogger(): RegistryLogger = RegistryLogger(CustomerIoLogger(android.logger))

/** A failure of the push module, logged as an error with the throwable. */
fun RegistryLogger.error(error: Throwable) = logger.sink.log(LogLevel.ERROR, "Push error: " + error.message, "Push", error)

/** The push module's token fetcher. */
typealias TokenManager = PushTokenFetcher

/** A check that Firebase messaging can be used: kind 0 its classes are there, kind 1 a Firebase app can be had. */
class TokenSource(@JvmField val kind: Int) {
    fun passes(context: Context?): Boolean = when (kind) {
        0 -> runCatching { Class.forName("com.google.firebase.messaging.FirebaseMessaging") }.isSuccess
        else -> context != null && runCatching { com.google.firebase.FirebaseApp.initializeApp(context) }.getOrNull() != null
    }
}

/** Takes the device token; kind 23: the push module's, keeps it in the module's store (null: no token). */
class DeviceTokenCallback(@JvmField val kind: Int) : TokenCallback {
    override fun invoke(token: String?) {
        val store = CacheKeyHolder.instance.registry[PushTokenStore::class.java.name] as? PushTokenStore
            ?: PushTokenStore().also { CacheKeyHolder.instance.registry.putIfAbsent(PushTokenStore::class.java.name, it) }
        store.token = token
    }
}

/**
 * A suspend task of the push module run with (scope, value); kind 0: collects the SDK's activity lifecycle events into
 * the module's lifecycle handler (CollectorAdapter's lifecycle kind, which records a tapped push as opened).
 */
class TokenSync(@JvmField val module: FcmPushModule, completion: Continuation<*>?, @JvmField val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    /** The last lifecycle event seen. */
    @Volatile @JvmField var lastEvent: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, value: Any?, continuation: Any?): Any? {
        val events = value as Flow<Any?>
        val handler = CollectorAdapter(CacheKeyHolder.instance.sdkScope(), module)
        val block: suspend () -> Unit = {
            events.collect {
                lastEvent = it
                handler.emit(it)
            }
        }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

/** The push module's main-thread task; kind 0: makes it the current one. */
class PushRunnable(@JvmField val module: FcmPushModule, @JvmField val kind: Int) : Runnable {
    override fun run() {
        FcmPushModule.instance = this
    }
}

/** The SDK's scope, as CollectorAdapter's lifecycle constructor takes it. */
typealias ScopeProvider = SdkScope
