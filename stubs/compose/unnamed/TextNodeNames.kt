// Stand-in for Compose foundation's text node internals as ArgBoundFunction (the node's semantics actions) names
// them: the node's settings, its text substitution, the layout cache and the layout input/result it holds.
// Nothing is measured here: a layout result is whatever a layout pass stored in the cache.
package unnamed

import androidx.compose.ui.unit.Density

/** A text layout's input: the text, its resolved style and the settings it was laid out with. */
class PageSettings(
    @JvmField val text: StyledString,
    @JvmField val style: TextStyleSpec,
    @JvmField val placeholders: List<Any?>,
    @JvmField val maxLines: Int,
    @JvmField val softWrap: Boolean,
    @JvmField val overflow: Int,
    @JvmField val density: Density,
    @JvmField val layoutDirection: LayoutDirection,
    @JvmField val fontResolver: Any?,
    @JvmField val constraints: Long,
)

/** A text layout's result: its input, the laid-out paragraphs and the packed size. */
class PageEntry(@JvmField val input: PageSettings, @JvmField val paragraphs: MultiParagraph, @JvmField val size: Long)

/** The text node's layout cache: the settings to lay out with and the last result. */
class TextLayoutCache(
    @JvmField var text: StyledString,
    @JvmField var style: TextStyleSpec,
    @JvmField var fontResolver: Any?,
    @JvmField var overflow: Int,
    @JvmField var softWrap: Boolean,
    @JvmField var maxLines: Int,
    @JvmField var minLines: Int,
    @JvmField var placeholders: List<Any?>,
) {
    /** Two bits per change, shifted in from the right. */
    @JvmField var history: Long = 0L
    @JvmField var intrinsics: Any? = null
    @JvmField var layoutResult: PageEntry? = null
    @JvmField var cachedWidth: Int = -1
    @JvmField var cachedHeight: Int = -1
    @JvmField var density: Density? = null

    /** A new density makes the cached layout stale. */
    fun updateDensity(density: Density?) {
        if (density != this.density) {
            this.density = density
            intrinsics = null
            layoutResult = null
            cachedWidth = -1
            cachedHeight = -1
        }
    }
}

/** The text shown in place of the original while [isShowing], with its own layout cache. */
class TextSubstitution(@JvmField val original: StyledString, @JvmField var substitution: StyledString) {
    @JvmField var isShowing: Boolean = false
    @JvmField var layoutCache: TextLayoutCache? = null
}

/** A text node: its text and settings, its layout cache and the substitution its semantics actions set. */
class ConfigHolder(
    @JvmField var text: StyledString,
    @JvmField var style: TextStyleSpec,
    @JvmField var fontResolver: Any?,
    @JvmField var overflow: Int,
    @JvmField var softWrap: Boolean,
    @JvmField var maxLines: Int,
    @JvmField var minLines: Int,
) : Modifier3.Node() {
    @JvmField var substitution: TextSubstitution? = null
    @JvmField var onShowSubstitution: ((TextSubstitution) -> Unit)? = null
    private var cache: TextLayoutCache? = null

    /** The cache of the text shown now: the substitution's while it shows, else the node's own. */
    fun layoutCache(): TextLayoutCache {
        val current = substitution
        if (current != null && current.isShowing) current.layoutCache?.let { return it }
        return cache ?: TextLayoutCache(text, style, fontResolver, overflow, softWrap, maxLines, minLines, emptyList()).also { cache = it }
    }
}

/** Asks a node's host to read its semantics again. */
object SemanticsInvalidation {
    @JvmStatic fun invalidateSemantics(node: Modifier3.Node) {
        node.host?.invalidate()
    }
}

/** Asks a node's host to measure it again. */
object LayoutInvalidation {
    @JvmStatic fun invalidateMeasurement(node: Modifier3.Node) {
        node.host?.invalidate()
    }
}

fun Text.Companion.invalidateDraw(node: Modifier3.Node) = DrawInvalidator.invalidateDraw(node)

/**
 * A copy of [style] with the given values; each set bit of [mask] keeps the style's own value instead
 * (bit 0 colour, 1 font size, 2 letter spacing, 3 font weight, 4 text align, 5 line height).
 */
fun TextStyleSpec.Companion.mergeWithDefaults(
    style: TextStyleSpec, color: Long, fontSize: Long, letterSpacing: Long, fontWeight: FontWeight?,
    textAlign: Int, lineHeight: Long, mask: Int,
): TextStyleSpec {
    val span = style.spanStyle
    val paragraph = style.paragraphStyle
    return TextStyleSpec(
        span.copy(
            foreground = if (mask and 1 != 0) span.foreground else color,
            fontSize = if (mask and 2 != 0) span.fontSize else fontSize,
            letterSpacing = if (mask and 4 != 0) span.letterSpacing else letterSpacing,
            fontWeight = if (mask and 8 != 0) span.fontWeight else fontWeight,
        ),
        paragraph.copy(
            textAlign = if (mask and 16 != 0) paragraph.textAlign else textAlign,
            lineHeight = if (mask and 32 != 0) paragraph.lineHeight else lineHeight,
        ),
        style.platformStyle,
    )
}

/** Whether [other] lays text out the same: only colours, background, decoration, shadow and draw style differ. */
fun TextStyleSpec.sameLayoutAs(other: TextStyleSpec): Boolean {
    fun SpanStyleSpec.layoutPart() = copy(foreground = 0L, background = 0L, decoration = null, shadow = null, drawStyle = null)
    return this === other || (paragraphStyle == other.paragraphStyle && spanStyle.layoutPart() == other.spanStyle.layoutPart())
}
