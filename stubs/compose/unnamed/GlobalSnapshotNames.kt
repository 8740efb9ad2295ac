// Stand-in for Compose's global snapshot as its apply loop (SuspendDispatchLambda2 kind 2) reads it: each signal
// on the channel clears the scheduled flag and, when the global snapshot holds modified states, advances it
// (the modified set is handed to the apply observers and emptied). The stand-in's states write directly,
// so their writes are recorded here by whoever calls GlobalSnapshot.recordModified.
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

/** The global snapshot: its modified states and the observers told of each applied set. */
class GlobalSnapshot {
    @JvmField var modified: ModifiedSet? = ModifiedSet()
    @JvmField val applyObservers = ArrayList<(Set<Any>) -> Unit>()

    fun recordModified(state: Any) {
        synchronized(GLOBAL_LOCK) { modified?.add(state) }
    }

    companion object {
        @JvmField val GLOBAL_LOCK = Any()
        @JvmField val INSTANCE = GlobalSnapshot()
    }
}

val SnapshotRegistry.lock: Any get() = GlobalSnapshot.GLOBAL_LOCK

val SnapshotRegistry.global: GlobalSnapshot get() = GlobalSnapshot.INSTANCE

/** Applies the global snapshot: its modified states go to the apply observers. */
fun SnapshotRegistry.advance() {
    val global = GlobalSnapshot.INSTANCE
    val (changed, observers) = synchronized(GlobalSnapshot.GLOBAL_LOCK) {
        (global.modified?.drain() ?: emptySet()) to ArrayList(global.applyObservers)
    }
    if (changed.isNotEmpty()) observers.forEach { it(changed) }
}

/** A channel's iterator, stepped with explicit continuations. */
class ChannelCursor(channel: ReceiveChannel<Any?>) {
    private val iterator: ChannelIterator<Any?> = channel.iterator()

    fun hasNext(continuation: Continuation<*>): Any? = CoroutineBuilders.callSuspending(continuation) { iterator.hasNext() }
    fun next(): Any? = iterator.next()
}
