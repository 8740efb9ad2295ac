// Stand-in for Compose's global snapshot as its apply loop (SuspendDispatchLambda2 kind 2) reads it: each signal
// on the channel clears the scheduled flag and, when the global snapshot holds modified states, advances it
// (the modified set is handed to the registered apply observers, ApplyObservers, and emptied). The stand-in's
// states write directly, so their writes are recorded here by whoever calls GlobalSnapshot.recordModified.
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel

/** Whether an apply is already scheduled. */
object ApplyFlags {
    @JvmField val scheduled = AtomicBoolean(false)
}

/** States written since the last advance. */
class ModifiedSet {
    private val states = LinkedHashSet<Any>()

    fun add(state: Any) { states.add(state) }
    fun hasEntries(): Boolean = states.isNotEmpty()
    fun drain(): Set<Any> = LinkedHashSet(states).also { states.clear() }
}

/** The global snapshot: its states modified since the last advance. */
class GlobalSnapshot {
    @JvmField var modified: ModifiedSet? = ModifiedSet()

    fun recordModified(state: Any) {
        synchronized(ApplyObservers.lock) { modified?.add(state) }
    }

    companion object {
        @JvmField val INSTANCE = GlobalSnapshot()
    }
}

/** The snapshot system's lock (the apply observers' lock). */
val SnapshotRegistry.lock: Any get() = ApplyObservers.lock

val SnapshotRegistry.global: GlobalSnapshot get() = GlobalSnapshot.INSTANCE

/** Applies the global snapshot: its modified states go to each apply observer (with the snapshot). */
@Suppress("UNCHECKED_CAST")
fun SnapshotRegistry.advance() {
    val global = GlobalSnapshot.INSTANCE
    val (changed, observers) = synchronized(ApplyObservers.lock) {
        (global.modified?.drain() ?: emptySet()) to ApplyObservers.listeners
    }
    if (changed.isNotEmpty()) observers.forEach { (it as Function2<Any?, Any?, Any?>).invoke(changed, global) }
}

/** A channel's iterator, stepped with explicit continuations. */
class ChannelCursor(channel: ReceiveChannel<Any?>) {
    private val iterator: ChannelIterator<Any?> = channel.iterator()

    fun hasNext(continuation: Continuation<*>): Any? = CoroutineBuilders.callSuspending(continuation) { iterator.hasNext() }
    fun next(): Any? = iterator.next()
}
