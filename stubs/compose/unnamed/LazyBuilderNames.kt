// Stand-in for Compose foundation's lazy-list builder internals: the base of a content builder that keeps its
// items as an IntervalList, and the two merged lambdas a single `item { }` is made of.
package unnamed

/** A lazy layout's content: its items as consecutive intervals. */
abstract class ListBuilderBase {
    abstract fun getEntries(): IntervalList

    /** The indexes of the items that take a grid's full span (a list builder adds none). */
    @JvmField val lookup: MutableSet<Int> = HashSet()

    /** The number of items of all intervals. */
    fun getItemCount(): Int = getEntries().size
}

/**
 * A merged Function1 of the lazy-list builder: kind 10 is the content-type lambda of a single item that
 * names no type (it answers null for its index).
 */
class ItemKeyProvider(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}

/**
 * A merged lambda of the lazy-list builder: kind 1 turns a single item's content (item scope, composer,
 * changed) into an indexed item's (item scope, index, composer, changed); the index is not passed on.
 */
class ItemContentAdapter(@JvmField val slot: ComposableSlot, @JvmField val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? =
        slot.invoke(scope, composer, (changed as Int) and 14)
}

/** The key of an item whose interval gives none: its index. */
data class DefaultItemKey(val index: Int)

/** The interval holding [index] and the index local to it. */
private inline fun <R> ListBuilderBase.withInterval(index: Int, block: (Int, IntervalContent) -> R): R {
    val interval = getEntries().intervalAt(index)
    return block(index - interval.startIndex, interval.content as IntervalContent)
}

/** The items' intervals (as a lazy list's item provider reads them). */
val ListBuilderBase.intervalsInfo: IntervalList get() = getEntries()

/** The key of the item at [index]: its interval's key, else a [DefaultItemKey]. */
fun ListBuilderBase.getItemAt(index: Int): Any =
    withInterval(index) { local, content -> content.key?.invoke(local) ?: DefaultItemKey(index) }

/** The content type of the item at [index], when its interval names one. */
fun ListBuilderBase.getTypeAt(index: Int): Any? =
    withInterval(index) { local, content -> content.typeResolver?.invoke(local) }

/** Composes the item at [index]: its interval's content with the local index. */
@Suppress("UNCHECKED_CAST")
fun ListBuilderBase.composeItem(index: Int, composer: Composer) {
    withInterval(index) { local, content ->
        (content.item as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(
            androidx.compose.foundation.lazy.LazyItemScope.Instance, local, composer, 0)
    }
}

/** The keys of the items near the visible ones, by index from [firstIndex]. */
class KeyIndexMap(@JvmField val firstIndex: Int, @JvmField val keys: List<Any?>) {
    fun getKeyOrNull(index: Int): Any? = keys.getOrNull(index - firstIndex)

    fun indexOfKey(key: Any?): Int {
        val i = keys.indexOf(key)
        return if (i < 0) -1 else i + firstIndex
    }

    companion object {
        @JvmField val EMPTY = KeyIndexMap(0, emptyList())
    }
}

/** What a lazy layout reads its items from: count, key, content type, index of a key, and the composable of one. */
interface LazyItemSource {
    val itemCount: Int
    fun getItem(index: Int): Any?
    fun getType(item: Int): Any?
    fun Item(index: Int, item: Any?, composer: UiComposer, changed: Int)
    fun indexOf(item: Any?): Int
}

/** A staggered grid's state as its measure context reads it: the intervals of its items' lanes. */
class PipelineSource(@JvmField val intervals: IntervalList)

/**
 * A staggered grid's measured-item provider: the measure context it belongs to, the axis, the items, the
 * measure scope and the lanes it places items in.
 */
class LayoutHandler(
    @JvmField val context: Any?,
    @JvmField val isVertical: Boolean,
    @JvmField val itemProvider: LazyItemSource,
    @JvmField val scope: Session,
    @JvmField val slots: GridSlots
)
