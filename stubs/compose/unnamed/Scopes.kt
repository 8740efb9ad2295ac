// Stand-in for Compose's layout scopes (Box, Row, Column) and padding values: what a child asks of its place, kept on its modifier.
package unnamed

/** Padding in dp on each side. */
data class PaddingValues(val start: Float = 0f, val top: Float = 0f, val end: Float = 0f, val bottom: Float = 0f)

interface BoxScope {
    fun Modifier3.align(alignment: Alignment): Modifier3 = this then androidx.compose.foundation.layout.LayoutElement("align", listOf(alignment))
    fun Modifier3.matchParentSize(): Modifier3 = this then androidx.compose.foundation.layout.LayoutElement("matchParentSize", emptyList())
    companion object Instance : BoxScope
}

interface RowScope {
    fun Modifier3.weight(weight: Float, fill: Boolean = true): Modifier3 = this then androidx.compose.foundation.layout.LayoutElement("weight", listOf(weight, fill))
    fun Modifier3.align(alignment: Alignment.Vertical): Modifier3 = this then androidx.compose.foundation.layout.LayoutElement("align", listOf(alignment))
    companion object Instance : RowScope
}

interface ColumnScope {
    fun Modifier3.weight(weight: Float, fill: Boolean = true): Modifier3 = this then androidx.compose.foundation.layout.LayoutElement("weight", listOf(weight, fill))
    fun Modifier3.align(alignment: Alignment.Horizontal): Modifier3 = this then androidx.compose.foundation.layout.LayoutElement("align", listOf(alignment))
    companion object Instance : ColumnScope
}

/** Where a child of a row or column sits across the main axis: an alignment, as its parent data keeps it. */
data class CrossAxisAlignment(val alignment: Any?)
