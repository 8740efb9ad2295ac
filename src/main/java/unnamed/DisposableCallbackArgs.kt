package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CountDownLatch

// The argument types of DisposableCallback's kinds: each holds or does just what its kind reads or calls.

/** Kind 0: a task that WrapperActions runs. */
fun interface WrapperObject {
    fun run()
}

object WrapperActions {
    @JvmStatic
    fun run(target: WrapperObject) = target.run()
}

/** Kind 1: something read once, giving its value. */
fun interface ReaderObject {
    fun read(): Any?
}

/** Kind 6: a position in a layout (handed back as it is). */
interface LayoutPosition

/** Kind 8: a value resolved when asked for. */
fun interface PendingHolder {
    fun resolve(): Any?
}

/** Kind 9: a float that starts at [value] and follows [source]. */
class SourcedFloat(@JvmField val source: ValueSource, @JvmField var value: Float)

/** Kind 10: a holder of a [source] of string pairs (a MapSource), copied into a Bundle. */
class MapHolder(@JvmField val source: Any?)

fun interface MapSource {
    fun toMap(): Map<*, *>
}

/** Kind 11: closed by its kind. */
typealias Closeable2 = java.io.Closeable

/** Kind 12: a source, and the tracker made for it. */
interface TrackedSource

class SourceTracker(@JvmField val source: TrackedSource)

/** Kind 14: a latch its kind waits on. */
class AwaitHolder(@JvmField val latch: CountDownLatch)

/** Kind 15: a pair of a callback and the result it is given, if there is one. */
interface ResultValue

typealias ValueCallback = (ResultValue) -> Unit

/** Kind 21: a provider of a service's value. */
interface ServiceValue

class ProviderHolder(@JvmField val provider: javax.inject.Provider<*>)

/** Kinds 22, 28 and the rest: a callback run by its kind. */
class KindCallbackHolder(@JvmField val callback: () -> Unit)

typealias Holder4 = KindCallbackHolder
typealias Holder6 = KindCallbackHolder
typealias Holder7 = KindCallbackHolder

/** Kind 23: run by its kind. */
typealias Holder5 = Runnable

/** Kind 25: what NonNullString is, a non-null name. */
interface TextValue

/** Kind 27: a source of items, and the wrapper made for it. */
interface ItemSource

class ItemSourceWrapper(@JvmField val source: ItemSource)

/** Kind 26: an image loader's holder ([owner]) of its disk cache, made on first use ([LazyOwner.lazyValue]). */
class LazyStateHolder(@JvmField val owner: LazyOwner)

class LazyOwner(@JvmField val lazyValue: Lazy<*>)

/** AnalyticsPlugin's handler holder: [target] is a handler on the main thread ([kind]: the caller's tag). */
class MainHandlerHolder(@JvmField val kind: Int) {
    @JvmField
    val target: Any? = Handler(Looper.getMainLooper())
}

/** Kind 3: the observer AnalyticsPlugin adds to the process lifecycle once attached ([kind]: the caller's tag); the plugin acts on none of its events. */
@Suppress("UNUSED_PARAMETER")
class LifecycleObserverStub(plugin: AnalyticsPlugin, kind: Int) : androidx.lifecycle.DefaultLifecycleObserver
