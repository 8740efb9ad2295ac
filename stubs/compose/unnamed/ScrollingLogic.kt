// Stand-in for Compose's scrollable internals that a scroll animation step drives (ContentLambda case 28): the logic that turns a one-axis delta into an offset, dispatches it to the current scroll scope and gives back what was consumed.
package unnamed

private fun packOffset(x: Float, y: Float): Long =
    (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)

private fun offsetX(offset: Long): Float = java.lang.Float.intBitsToFloat((offset ushr 32).toInt())

private fun offsetY(offset: Long): Float = java.lang.Float.intBitsToFloat(offset.toInt())

/** Scrolls along one axis ([vertical]), reversed when [reverseDirection], through [scope] while a scroll runs. */
class ScrollingLogic(@JvmField val vertical: Boolean, @JvmField val reverseDirection: Boolean) {
    /** The scope of the scroll that runs now, or null between scrolls. */
    @JvmField var scope: ScrollScope? = null

    fun reverseIfNeeded(value: Float): Float = if (reverseDirection) -value else value

    /** A delta on this axis as a packed offset (the other axis 0). */
    fun toOffset(value: Float): Long = if (vertical) packOffset(0f, value) else packOffset(value, 0f)

    /** This axis's part of a packed offset. */
    fun toFloat(offset: Long): Float = if (vertical) offsetY(offset) else offsetX(offset)

    /** Scrolls [scope] by [offset]'s delta ([source]: 1 drag or animation, 2 fling) and gives back the consumed offset. */
    fun dispatchScroll(scope: ScrollScope?, offset: Long, source: Int): Long {
        val consumed = scope?.scrollBy(toFloat(offset)) ?: 0f
        return toOffset(consumed)
    }

    /** The nested-scroll parents that hear this scrollable's flings. */
    @JvmField val nestedFlingDispatcher: NestedFlingDispatcher = NestedFlingDispatcher()

    /** Flings at [available] and gives back the velocity left; the stand-in has no fling behaviour, so none is used. */
    suspend fun performFling(available: Velocity): Velocity = available
}

/** What a fling's nested-scroll parents may consume before and after it; with no parent attached, nothing. */
class NestedFlingDispatcher {
    suspend fun dispatchPreFling(available: Velocity): Velocity = Velocity.Zero

    suspend fun dispatchPostFling(consumed: Velocity, available: Velocity): Velocity = Velocity.Zero
}

typealias FlingLogic = ScrollingLogic

/** What a scroll animation step reaches its logic through. */
class ScrollScopeHolder(@JvmField val logic: ScrollingLogic)

/** The lanes of a staggered grid: where each lane starts and how wide it is, in pixels. */
class GridSlots(@JvmField val positions: IntArray, @JvmField val sizes: IntArray)
