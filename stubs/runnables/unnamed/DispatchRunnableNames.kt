// Stand-in for library internals (renamed, library not named by the merged code) that DispatchRunnable's kinds run: a URI loader, a host's notification listeners, a URI-keyed cache of pending loads, a loader, a session opener, an event consumer and a connectivity receiver.
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

/** Loads URIs with [onFetch]; [pending] is set while a load waits to start. */
class UriLoader(private val onFetch: (Uri) -> Unit) {
    @JvmField
    @Volatile
    var pending = false

    fun fetch(uri: Uri) = onFetch(uri)
}

/** Told of what its host notifies. */
fun interface Notification {
    fun onNotify(value: Any?)
}

/** A host with its notification listeners. */
class HostHolder {
    @JvmField
    val listeners: MutableList<Notification> = CopyOnWriteArrayList()

    fun notifyAll(value: Any?) {
        for (listener in listeners) listener.onNotify(value)
    }
}

/** A load of one URI: [done] once it completed; its waiters then run. */
class UriCacheEntry {
    @JvmField @Volatile var done = false
    @JvmField @Volatile var fromCache = false
    @JvmField val waiters: MutableList<(Uri) -> Unit> = CopyOnWriteArrayList()

    companion object {
        /** Completes [entry]'s load of [uri] ([fromCache]: answered from the cache) and runs its waiters once. */
        @JvmStatic
        fun complete(entry: UriCacheEntry, uri: Uri, fromCache: Boolean) {
            synchronized(entry) {
                if (entry.done) return
                entry.done = true
                entry.fromCache = fromCache
            }
            for (waiter in entry.waiters) waiter(uri)
        }
    }
}

/** The pending loads by URI. */
class UriCache {
    @JvmField
    val entries: MutableMap<Uri, UriCacheEntry> = ConcurrentHashMap()
}

/** A store of loads: its cache. */
class Store(@JvmField val cache: UriCache)

/** A request for one URI. */
class Request(@JvmField val uri: Uri)

/** The registry of loads: its bridge's target is the [Store]. */
class Registry(@JvmField val bridge: AnalyticsEventBridge)

/** Produces a value, or throws. */
fun interface Loader {
    @Throws(Exception::class)
    fun load(): Any?
}

/** A session that opens a source with its [options]; [result] holds what the last open gave. */
class Session(@JvmField val options: Any?, private val opener: (SuspendableSource, Any?, Int) -> Any?) {
    @JvmField
    val result = AtomicReference<Any?>()

    fun open(source: SuspendableSource, options: Any?, flags: Int): Any? = opener(source, options, flags)
}

/** Takes events one at a time. */
fun interface EventConsumer {
    fun accept(event: Event)
}

/** Keeps whether the device is connected, updated by its [ConnectivityReceiver]. */
class ReceiverOwner {
    @JvmField
    @Volatile
    var connected = false

    fun onConnectivityChanged(context: Context) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        connected = manager?.activeNetworkInfo?.isConnected == true
    }
}

/** Tells [owner] when connectivity changes ([kind] is the merged receiver's role). */
class ConnectivityReceiver(private val owner: ReceiverOwner, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = owner.onConnectivityChanged(context)
}
