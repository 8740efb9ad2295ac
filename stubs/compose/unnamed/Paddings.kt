// Stand-in for Compose's padding modifiers and padding values (dp as floats): kept on the node's modifier, nothing is measured.
package unnamed

/** Space inside a node's bounds, in dp; the inspector is what the code hands for tools and is kept as given. */
data class PaddingModifier(val start: Float, val top: Float, val end: Float, val bottom: Float, val inspector: Any? = null) : Modifier3.Element

/** Padding taken from padding values. */
data class ItemPaddingModifier(val paddingValues: Any?, val inspector: Any? = null) : Modifier3.Element

/**
 * The padding functions under the names the code calls them by. A mask marks the arguments left
 * out, bit by bit in argument order after the modifier; an argument left out is 0.
 */
object PaddingModifiers {
    private fun pick(mask: Int, bit: Int, value: Float) = if (mask and bit != 0) 0f else value

    /**
     * This stub keeps negative sides as given, unlike Compose's padding modifier, which throws
     * IllegalArgumentException when any side is negative.
     */
    @JvmStatic fun padding(modifier: Modifier3, start: Float, top: Float, end: Float, bottom: Float): Modifier3 =
        modifier then PaddingModifier(start, top, end, bottom)
    @JvmStatic fun padding(modifier: Modifier3, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier3 =
        padding(modifier, pick(mask, 1, start), pick(mask, 2, top), pick(mask, 4, end), pick(mask, 8, bottom))
    @JvmStatic fun paddingSides(modifier: Modifier3, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = padding(modifier, start, top, end, bottom, mask)
    @JvmStatic fun paddingEdgesWithDefaults(modifier: Modifier3, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = padding(modifier, start, top, end, bottom, mask)
    @JvmStatic fun edges(modifier: Modifier3, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = padding(modifier, start, top, end, bottom, mask)
    @JvmStatic fun sides(modifier: Modifier3, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = padding(modifier, start, top, end, bottom, mask)

    @JvmStatic fun paddingAll(modifier: Modifier3, all: Float): Modifier3 = DirectBootUtils.paddingAll(modifier, all)
    @JvmStatic fun all(modifier: Modifier3, all: Float) = paddingAll(modifier, all)

    @JvmStatic fun paddingSymmetric(modifier: Modifier3, horizontal: Float, vertical: Float): Modifier3 =
        DirectBootUtils.paddingSymmetric(modifier, horizontal, vertical)
    @JvmStatic fun paddingSymmetric(modifier: Modifier3, horizontal: Float, vertical: Float, mask: Int): Modifier3 =
        DirectBootUtils.paddingSymmetricOpt(modifier, horizontal, vertical, mask)
    @JvmStatic fun padding(modifier: Modifier3, horizontal: Float, vertical: Float) = paddingSymmetric(modifier, horizontal, vertical)
    @JvmStatic fun symmetric(modifier: Modifier3, horizontal: Float, vertical: Float) = paddingSymmetric(modifier, horizontal, vertical)
    @JvmStatic fun symmetric(modifier: Modifier3, horizontal: Float, vertical: Float, mask: Int) = paddingSymmetric(modifier, horizontal, vertical, mask)
    @JvmStatic fun symmetricPadding(modifier: Modifier3, horizontal: Float, vertical: Float, mask: Int) = paddingSymmetric(modifier, horizontal, vertical, mask)
    @JvmStatic fun paddingSymmetricWithDefaults(modifier: Modifier3, horizontal: Float, vertical: Float, mask: Int) = paddingSymmetric(modifier, horizontal, vertical, mask)
    @JvmStatic fun paddingWithDefaults(modifier: Modifier3, horizontal: Float, vertical: Float, mask: Int) = paddingSymmetric(modifier, horizontal, vertical, mask)
    @JvmStatic fun paddingHorizontal(modifier: Modifier3, horizontal: Float, vertical: Float, mask: Int) = paddingSymmetric(modifier, horizontal, vertical, mask)

    @JvmStatic fun paddingValues(modifier: Modifier3, values: PaddingValues): Modifier3 = DirectBootUtils.applyPadding(modifier, values)

    // ---- padding values ----

    @JvmStatic fun paddingValues(horizontal: Float, vertical: Float, mask: Int): PaddingValues {
        // This stub lets negative values through to the padding values it returns, unlike
        // Compose's PaddingValues, which requires each side to be non-negative.
        val h = pick(mask, 1, horizontal); val v = pick(mask, 2, vertical)
        return PaddingValues(h, v, h, v)
    }
    @JvmStatic fun paddingValues(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues =
        DirectBootUtils.paddingValuesOpt(start, top, end, bottom, mask)
    @JvmStatic fun sidePaddingValues(start: Float, top: Float, end: Float, bottom: Float, mask: Int) = paddingValues(start, top, end, bottom, mask)
    @JvmStatic fun symmetricPaddingValues(horizontal: Float, mask: Int): PaddingValues = DirectBootUtils.paddingZeroStart(horizontal, mask)
    @JvmStatic fun paddingOf(horizontal: Float, mask: Int) = symmetricPaddingValues(horizontal, mask)

    /** The padding on the start side (left under left-to-right). */
    @JvmStatic fun startPadding(padding: PaddingValues, direction: Any?): Float = padding.start
    @JvmStatic fun endPadding(padding: PaddingValues, direction: Any?): Float = padding.end
}

typealias Paddings = PaddingModifiers
typealias PaddingSpec = PaddingValues
typealias PaddingValuesImpl = PaddingValues
