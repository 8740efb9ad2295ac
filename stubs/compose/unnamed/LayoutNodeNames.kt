// Stand-in for Compose's layout node, modifier node kinds and delegating nodes as the node-dispatch code names them; the stand-in's nodes hold these fields but nothing is laid out.
package unnamed

/** A modifier node: its kind bits (c), the kinds of it and the nodes after it (d) and the next node (f). */
open class yx4 : Modifier3.Node() {
    @JvmField
    var c: Int = 0

    @JvmField
    var d: Int = 0

    @JvmField
    var f: yx4? = null
}

/** A modifier node that takes dispatched values (Y). */
abstract class cd3 : yx4() {
    abstract fun Y(value: Any?)
}

/** A node that delegates to others: p is its first delegate (the rest follow through f). */
open class ey1 : yx4() {
    @JvmField
    var p: yx4? = null
}

/** Where a layout node is in its layout pass. */
enum class q74 { Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle }

/**
 * A layout node: whether it waits for dispatch (O), how many attached nodes it holds (P), its
 * layout state (G.d), its modifier nodes (F.g the head), whether it is deactivated (Q) and its
 * children (z()).
 */
class u74 {
    class LayoutDelegate {
        @JvmField
        var d: q74 = q74.Idle
    }

    class NodeChain {
        @JvmField
        var g: yx4? = null
    }

    @JvmField
    var O: Boolean = false

    @JvmField
    var P: Int = 0

    @JvmField
    var Q: Boolean = false

    @JvmField
    val G = LayoutDelegate()

    @JvmField
    val F = NodeChain()

    @JvmField
    var depth: Int = 0

    @JvmField
    var measurePending = false

    @JvmField
    var layoutPending = false

    private val children = ObjectVector(arrayOfNulls<u74>(16))

    /** Whether a measure is pending. */
    fun p(): Boolean = measurePending

    /** Whether a layout is pending. */
    fun q(): Boolean = layoutPending

    /** Whether it is attached to a tree. */
    fun I(): Boolean = P > 0

    fun z(): ObjectVector = children
}

/** A vector (Compose's MutableVector): a the items' array, c the size, b adds, h clears. */
val ObjectVector.a: Array<Any?>
    get() = content

val ObjectVector.c: Int
    get() = size

fun ObjectVector.b(item: Any?): Boolean = add(item)

fun ObjectVector.h() {
    content.fill(null, 0, size)
    size = 0
}

/** Layout node orderings: d, shallower nodes first. */
object ey2 {
    @JvmField
    val d: Comparator<Any?> = Comparator { first, second -> (first as u74).depth.compareTo((second as u74).depth) }
}

/** The value a node of kind [kind] takes in dispatch: the node itself. */
fun vf7.J(node: yx4, kind: Int): Any? = node

/** Pops the last node of [stack], or null when it is null or empty. */
fun vf7.h(stack: ObjectVector?): yx4? {
    if (stack == null || stack.size == 0) return null
    val last = stack.content[--stack.size]
    stack.content[stack.size] = null
    return last as yx4?
}
