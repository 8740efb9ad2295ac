package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** A list position's index or offset, read in a snapshot. */
typealias IntStateHolder = IntValue

/** Reads where a lazy list is (kind 0): its first visible item and that item's offset. */
class ListStateReader(@JvmField val state: ListScrollState, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = Pair(state.firstVisibleIndex(), state.firstVisibleOffset())
}

/** Reads where a lazy grid is (kind 8): its first visible item and that item's offset. */
class GridStateReader(@JvmField val state: GridScrollState, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = Pair(state.firstVisibleIndex(), state.firstVisibleOffset())
}

/**
 * Maps each (index, offset) position of a list (kind 2) or grid (kind 1) to whether it was scrolled
 * up since the last one: a smaller first item, or the same item with no larger offset. [index] and
 * [offset] keep the last position.
 */
class ScrollChangeMapper(
    private val source: Flow<Any?>,
    @JvmField val state: Any?,
    @JvmField val index: IntBox,
    @JvmField val offset: IntBox,
    @JvmField val kind: Int,
) : Flow<Any?> by source.map({ position ->
    val (firstIndex, firstOffset) = position as Pair<*, *>
    val newIndex = firstIndex as Int
    val newOffset = firstOffset as Int
    val scrolledUp = if (index.value != newIndex) index.value > newIndex else offset.value >= newOffset
    index.value = newIndex
    offset.value = newOffset
    scrolledUp
})
