// Stand-in for androidx.compose.foundation.layout: Box, Row, Column and the size and padding modifiers, on the stand-in's node tree.
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp
import unnamed.Alignment
import unnamed.Modifier3
import unnamed.emitNode

typealias Arrangement = unnamed.Arrangement

/** A size or placement request that a node keeps (nothing is measured). */
data class LayoutElement(val name: String, val values: List<Any?>) : Modifier3.Element {
    override fun toString() = name + values.joinToString(", ", "(", ")")
}

private fun Modifier3.layout(name: String, vararg values: Any?) = this then LayoutElement(name, values.toList())

/**
 * Negative padding is kept here as given; Compose throws for negative padding.
 */
fun Modifier3.padding(all: Dp): Modifier3 = layout("padding", all)
fun Modifier3.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier3 = layout("padding", horizontal, vertical)
fun Modifier3.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier3 = layout("padding", start, top, end, bottom)
fun Modifier3.padding(values: unnamed.PaddingValues): Modifier3 = layout("padding", values)
fun Modifier3.size(size: Dp): Modifier3 = layout("size", size)
fun Modifier3.size(width: Dp, height: Dp): Modifier3 = layout("size", width, height)
fun Modifier3.size(size: androidx.compose.ui.unit.DpSize): Modifier3 = layout("size", size.width, size.height)
fun Modifier3.width(width: Dp): Modifier3 = layout("width", width)
fun Modifier3.height(height: Dp): Modifier3 = layout("height", height)
fun Modifier3.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier3 = layout("widthIn", min, max)
fun Modifier3.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier3 = layout("heightIn", min, max)
fun Modifier3.fillMaxSize(fraction: Float = 1f): Modifier3 = layout("fillMaxSize", fraction)
fun Modifier3.fillMaxWidth(fraction: Float = 1f): Modifier3 = layout("fillMaxWidth", fraction)
fun Modifier3.fillMaxHeight(fraction: Float = 1f): Modifier3 = layout("fillMaxHeight", fraction)
fun Modifier3.windowInsetsPadding(insets: unnamed.InsetsSpec): Modifier3 = unnamed.InsetModifiers.windowInsetsPadding(this, insets)

typealias PaddingValues = unnamed.PaddingValues
typealias BoxScope = unnamed.BoxScope
typealias RowScope = unnamed.RowScope
typealias ColumnScope = unnamed.ColumnScope

fun PaddingValues(all: Dp): PaddingValues = unnamed.PaddingValues(all.value, all.value, all.value, all.value)
fun PaddingValues(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)) = unnamed.PaddingValues(horizontal.value, vertical.value, horizontal.value, vertical.value)
fun PaddingValues(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)) = unnamed.PaddingValues(start.value, top.value, end.value, bottom.value)

/**
 * contentAlignment and propagateMinConstraints are ignored here; Compose uses them to place and
 * constrain the children.
 */
fun Box(modifier: Modifier3 = Modifier3, contentAlignment: Alignment = Alignment.TopStart, propagateMinConstraints: Boolean = false,
        content: BoxScope.() -> Unit = {}) =
    emitNode("Box", modifier) { unnamed.BoxScope.Instance.content() }

/**
 * The arrangement and vertical alignment are ignored here; Compose uses them to place the
 * children.
 */
fun Row(modifier: Modifier3 = Modifier3, horizontalArrangement: Arrangement = Arrangement.Start,
        verticalAlignment: Alignment.Vertical = Alignment.Top, content: RowScope.() -> Unit) =
    emitNode("Row", modifier) { unnamed.RowScope.Instance.content() }

/**
 * The arrangement and horizontal alignment are ignored here too.
 */
fun Column(modifier: Modifier3 = Modifier3, verticalArrangement: Arrangement = Arrangement.Top,
           horizontalAlignment: Alignment.Horizontal = Alignment.Start, content: ColumnScope.() -> Unit) =
    emitNode("Column", modifier) { unnamed.ColumnScope.Instance.content() }

fun Spacer(modifier: Modifier3) = emitNode("Spacer", modifier)
