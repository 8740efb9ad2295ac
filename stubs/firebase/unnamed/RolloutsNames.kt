// Stand-in for Firebase Remote Config's rollouts interop under the merged code's names: the deferred
// handler that registers a rollouts subscriber, the component that hands out a namespace's config
// instance, its subscription handler (subscribers, cached config, executor), and the listener that
// hands the cached config's rollouts to a subscriber.
package unnamed

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

/** A provider of a component (Firebase's inject Provider). */
typealias ComponentProvider = javax.inject.Provider<Any?>

/** Handles a deferred component once it is available. */
interface SubscriberRegistrar {
    fun registerSubscriber(provider: ComponentProvider)
}

/** The rollouts a config has active. */
class RolloutsState(@JvmField val rollouts: Set<Any?>)

/** Told of the active rollouts each time they change. */
fun interface RolloutsSubscriber {
    fun onRolloutsStateChanged(state: RolloutsState)
}

/** Remote Config as other Firebase SDKs reach it. */
interface RemoteConfigInterop

/** The activated config of a namespace, with its rollouts. */
class ConfigContainer(@JvmField val rollouts: Set<Any?>)

/** The activated config, once there is one. */
class ConfigCache {
    @Volatile
    private var container: ConfigContainer? = null

    fun put(value: ConfigContainer) {
        container = value
    }

    /** The task holding the config last fetched and activated, once there is one (set under this cache's monitor). */
    @JvmField
    var cachedTask: Task<*>? = null

    /** The config, or null before one is activated. */
    @Suppress("UNCHECKED_CAST")
    fun get(): Task<Any?> = synchronized(this) { cachedTask } as Task<Any?>? ?: Tasks.forResult(container)
}

/** The rollouts subscribers of a namespace, its cached config, and the executor subscribers are told on. */
class RolloutsManager(
    @JvmField val subscribers: MutableSet<Any?>,
    @JvmField val configCache: ConfigCache,
    @JvmField val executor: Executor,
)

/** One namespace's config instance. */
class RemoteConfigInstance(@JvmField val rolloutsManager: RolloutsManager)

/** Remote Config's component: one instance per namespace, made on first use. */
class ConfigComponentRegistry(private val executor: Executor = Executor { it.run() }) : RemoteConfigInterop {
    private val instances = HashMap<String, RemoteConfigInstance>()

    @Synchronized
    fun get(namespace: String): RemoteConfigInstance = instances.getOrPut(namespace) {
        RemoteConfigInstance(RolloutsManager(java.util.Collections.synchronizedSet(LinkedHashSet()), ConfigCache(), executor))
    }
}

/** Kind 13: when the cached config arrives, tells the subscriber its rollouts on the manager's executor; no config, no call. */
class TaggedTaskListener(
    @JvmField val manager: RolloutsManager,
    @JvmField val task: Task<*>,
    @JvmField val subscriber: RolloutsSubscriber,
    @JvmField val kind: Int,
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        val container = result as ConfigContainer? ?: return
        manager.executor.execute { subscriber.onRolloutsStateChanged(RolloutsState(container.rollouts)) }
    }
}
