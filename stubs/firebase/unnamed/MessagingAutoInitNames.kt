// Stand-in for Firebase's event subscriber and the handler that Messaging's auto-init subscribes with, and Crashlytics' custom keys map, under the merged code's names (DataHolder).
package unnamed

import java.util.concurrent.Executor

/** Firebase's event subscriber: handlers are called on [defaultExecutor] (or the given one) for each published event. */
class EventDispatcher(@JvmField val defaultExecutor: Executor) {
    private val handlers = ArrayList<Pair<Executor, MultiHandler>>()

    @Synchronized
    fun subscribe(executor: Executor, handler: MultiHandler) {
        handlers.add(executor to handler)
    }

    fun publish(event: Any?) {
        val current = synchronized(this) { ArrayList(handlers) }
        for ((executor, handler) in current) executor.execute { handler.handle(event) }
    }
}

/** An event handler by kind: 24 is Messaging's auto-init, which hears data-collection default changes (it keeps nothing: the flag is read each time). */
class MultiHandler(@JvmField val kind: Int) {
    fun handle(event: Any?) {
        when (kind) {
            24 -> Unit
            else -> throw IllegalArgumentException("No event handler of kind $kind")
        }
    }
}

/** Custom keys with their values, each value cut to [maxEntryLength] characters. */
class KeysMap(@JvmField val maxEntryLength: Int) {
    @JvmField
    val keys: MutableMap<String, String> = HashMap()

    @Synchronized
    fun setKey(key: String, value: String?): Boolean {
        val cut = value?.take(maxEntryLength) ?: ""
        if (keys[key] == cut) return false
        keys[key] = cut
        return true
    }
}
