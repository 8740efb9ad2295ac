// Stand-in for Compose's depth-sorted node set, bring-into-view request queue and text-unit packing as the merged code names them.
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** A layout node as the depth-sorted set takes it. */
typealias LayoutNodeRef = u74

/** Whether the node is attached to a tree. */
fun u74.isAttached(): Boolean = I()

object NodeComparators {
    /** Shallower nodes first; nodes of one depth by identity, so that none is dropped. */
    @JvmField
    val DEPTH_ORDER: Comparator<Any?> = ey2.d.thenComparing { node: Any? -> System.identityHashCode(node) }
}

/** Layout nodes sorted by depth. */
class NodeTreeSet(comparator: Comparator<Any?>) : java.util.TreeSet<Any?>(comparator)

/** The queued bring-into-view requests: items the first size slots. */
typealias RequestQueue = ObjectVector

val ObjectVector.items: Array<Any?>
    get() = content

fun ObjectVector.clear() = h()

/** A waiter that resumes once, or is cancelled. */
typealias CancellableWaiter = CancellableContinuation<Unit>

/** Resumes a waiter of nothing. */
fun Continuation<Unit>.resumeWith(value: Unit) = resume(value)

/** A request: the bounds it asks for (null once gone), and its waiting caller. */
class PendingRequest(@JvmField val bounds: Function0<*>, @JvmField val continuation: CancellableWaiter)

/** A text unit packed in a Long: the type in bits 32-39, the value's float bits in the low 32. */
object TextUnits {
    @JvmStatic
    fun rawType(packed: Long): Long = packed and 0xFF00000000L

    @JvmStatic
    fun value(packed: Long): Float = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt())

    /** A text unit of type (bits 32-39: 1 sp, 2 em) and value. */
    @JvmStatic
    fun textUnit(type: Long, value: Float): Long = type or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xFFFFFFFFL)
}

object TextUnitTypes {
    @JvmStatic
    fun isSame(type: Long, other: Long): Boolean = type == other
}
