// Stand-in for kotlinx.coroutines internals under the decompiled code's names: awaitAll's task over an array of deferred values, and the segment-or-closed marker of its channels.
package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

/** A value computed later. */
typealias DeferredValue = Deferred<*>

/** Waits for every deferred value; the first failure fails the wait. */
class AwaitAllTask(private val deferreds: Array<out Deferred<*>>) {
    suspend fun await(): List<Any?> = deferreds.toList().awaitAll()
}

/** A segment of a channel's or semaphore's linked list. */
abstract class SegmentNode

/** The marker that stands where a segment would be once the list is closed. */
object SegmentMarkers {
    @JvmField val NONE: Any = object : Any() {
        override fun toString() = "CLOSED"
    }
}
