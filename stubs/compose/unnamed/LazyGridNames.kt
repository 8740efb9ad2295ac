// Stand-in for Compose's lazy vertical grid (GridCells, LazyGridScope, the column slots, fling and overscroll defaults): every item is composed, in rows of the column count (nothing scrolls out of the tree).
package unnamed

import androidx.compose.ui.unit.Density

/** How a grid splits its width into columns. */
abstract class GridCells {
    /** The widths of the columns in [availableSize] pixels, with [spacing] pixels between two columns. */
    abstract fun columnWidths(availableSize: Int, spacing: Int): IntArray
}

/** A fixed number of columns of equal width; the pixels left over go to the first columns. */
class FixedColumns(@JvmField val count: Int) : GridCells() {
    override fun columnWidths(availableSize: Int, spacing: Int): IntArray {
        val usable = maxOf(availableSize - spacing * (count - 1), 0)
        val width = usable / count
        val remainder = usable % count
        return IntArray(count) { width + if (it < remainder) 1 else 0 }
    }
}

/** How a list keeps moving after the finger lifts. */
interface FlingBehavior

/** The default fling: it slows down by the decay at the composition's [density]. */
class DefaultFlingBehavior(@JvmField val density: Density) : FlingBehavior

/** What a list draws when it is pulled past its end. */
interface OverscrollEffect

/** The overscroll effect of the composition: the stand-in draws none. */
object OverscrollDefaults {
    private object NoOverscroll : OverscrollEffect

    @JvmStatic fun current(composer: Composer): OverscrollEffect = NoOverscroll
}

/** Collects the items of a lazy grid. */
class LazyGridScope internal constructor() {
    internal val items = ArrayList<Pair<Any?, () -> Unit>>()

    fun item(key: Any? = null, contentType: Any? = null, content: () -> Unit) {
        items.add(key to content)
    }

    fun items(count: Int, key: ((Int) -> Any)? = null, contentType: (Int) -> Any? = { null }, itemContent: (Int) -> Unit) {
        for (i in 0 until count) items.add((key?.invoke(i) ?: i) to { itemContent(i) })
    }
}

/** The column slots of a grid: kind 12 works out (cells, horizontal arrangement)'s column widths for a width in pixels. */
class ItemProviderLambda(private val kind: Int, private val cells: GridCells, private val arrangement: Arrangement) : (Any?) -> Any? {
    override fun invoke(availableSize: Any?): Any? = when (kind) {
        12 -> cells.columnWidths(availableSize as Int, Math.round(arrangement.spacing))
        else -> throw IllegalArgumentException("Unknown slot kind: $kind")
    }
}

/** Keeps the last column widths that [calculation] gave, worked out again only for another width. */
class ItemProviderHolder(private val calculation: (Any?) -> Any?) {
    private var lastSize = -1
    private var lastWidths: IntArray? = null

    fun columnWidths(availableSize: Int): IntArray {
        val cached = lastWidths
        if (cached != null && lastSize == availableSize) return cached
        val widths = calculation(availableSize) as IntArray
        lastSize = availableSize
        lastWidths = widths
        return widths
    }
}

/** The lazy grid's layout. */
object LazyListLayout {
    /**
     * (modifier, state, slots, contentPadding, flingBehavior, userScrollEnabled, overscroll, verticalArrangement,
     * horizontalArrangement, content, composer, changed, changed1): composes content's items in rows of the slot
     * count, each item in a group of its own keyed by its key.
     */
    @JvmStatic fun layout(
        modifier: Modifier3, state: Any?, slots: ItemProviderHolder, contentPadding: PaddingValues, flingBehavior: FlingBehavior,
        userScrollEnabled: Boolean, overscroll: OverscrollEffect, verticalArrangement: Arrangement, horizontalArrangement: Arrangement,
        content: Function1<Any?, Any?>, composer: Composer, changed: Int, changed1: Int,
    ) {
        val scope = LazyGridScope()
        content.invoke(scope)
        // Nothing is measured, so the column count is the slot count at no width.
        val columns = slots.columnWidths(0).size
        emitNode("LazyVerticalGrid", modifier) {
            scope.items.chunked(columns).forEachIndexed { row, cells ->
                composer.startReplaceGroup(row)
                emitNode("Row", Modifier3) {
                    cells.forEachIndexed { index, (key, itemContent) ->
                        androidx.compose.runtime.key(key ?: (row * columns + index)) { itemContent() }
                    }
                }
                composer.endGroup(false)
            }
        }
    }
}
