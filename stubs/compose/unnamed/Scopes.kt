// Stand-in for Compose's layout scopes (Box, Row, Column) and padding values: what a child asks of its place, kept on its modifier.
package unnamed

/** Padding in dp on each side. */
data class PaddingValues(val start: Float = 0f, val top: Float = 0f, val end: Float = 0f, val bottom: Float = 0f) {
    /** The padding on the left: start under left-to-right, end under right-to-left. */
    fun leftPadding(direction: LayoutDirection): Float = if (direction == LayoutDirection.Ltr) start else end

    /** The padding on the right: end under left-to-right, start under right-to-left. */
    fun rightPadding(direction: LayoutDirection): Float = if (direction == LayoutDirection.Ltr) end else start
}

interface BoxScope {
    fun Modifier3.align(alignment: Alignment): Modifier3 = this then androidx.compose.foundation.layout.LayoutElement("align", listOf(alignment))
    fun Modifier3.matchParentSize(): Modifier3 = this then androidx.compose.foundation.layout.LayoutElement("matchParentSize", emptyList())
    companion object Instance : BoxScope {
        @JvmField val INSTANCE: BoxScope = this
        @JvmField val instance: BoxScope = this
    }
}

interface RowScope {
    fun Modifier3.weight(weight: Float, fill: Boolean = true): Modifier3 = this then WeightModifierElement(weight, fill)
    fun Modifier3.align(alignment: Alignment.Vertical): Modifier3 = this then androidx.compose.foundation.layout.LayoutElement("align", listOf(alignment))
    /** A weight of 1 (as Java callers pass it: modifier, fill). */
    fun weight(modifier: Modifier3, fill: Boolean): Modifier3 = modifier.weight(1f, fill)
    companion object Instance : RowScope {
        @JvmField val INSTANCE: RowScope = this
        @JvmField val instance: RowScope = this
    }
}

interface ColumnScope {
    fun Modifier3.weight(weight: Float, fill: Boolean = true): Modifier3 = this then WeightModifierElement(weight, fill)
    fun Modifier3.align(alignment: Alignment.Horizontal): Modifier3 = this then AlignElement(alignment)
    /** A weight of 1 (as Java callers pass it: modifier, fill). */
    fun weight(modifier: Modifier3, fill: Boolean): Modifier3 = modifier.weight(1f, fill)
    companion object Instance : ColumnScope {
        @JvmField val INSTANCE: ColumnScope = this
        @JvmField val instance: ColumnScope = this
    }
}

/** Where a child of a row or column sits across the main axis: an alignment, as its parent data keeps it. */
data class CrossAxisAlignment(val alignment: Any?)

typealias BoxScopeImpl = BoxScope
typealias BoxScopeInstance = BoxScope
typealias RowScopeImpl = RowScope
typealias RowScopeInstance = RowScope
typealias HorizontalScope = RowScope
typealias ColumnScopeImpl = ColumnScope
typealias ColumnScopeInstance = ColumnScope
typealias ColumnContext = ColumnScope
typealias VerticalScope = ColumnScope
typealias ColumnItemScope = ColumnScope

/** A child's share of the space left in its row or column; fill: it takes all of its share. */
data class WeightModifierElement(val weight: Float, val fill: Boolean) : Modifier3.Element

/** Where a child of a column sits across it. */
data class AlignElement(val alignment: Alignment.Horizontal) : Modifier3.Element
