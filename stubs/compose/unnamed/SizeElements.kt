// Stand-in for Compose's size, fill and wrap-content modifier elements: what a node asks of its size, kept on its modifier (nothing is measured).
package unnamed

/** The axes a fill or wrap-content modifier acts on. */
enum class Direction { Vertical, Horizontal, Both }

/** Size bounds in dp; NaN leaves a bound unset. enforceIncoming keeps them within the parent's constraints. */
data class SizeModifier(
    val minWidth: Float = Float.NaN,
    val minHeight: Float = Float.NaN,
    val maxWidth: Float = Float.NaN,
    val maxHeight: Float = Float.NaN,
    val enforceIncoming: Boolean,
) : Modifier3.Element

/** A fixed size in dp. */
data class DpSize(val width: Float, val height: Float) : Modifier3.Element

/** A DpSize packed in a Long: the width's float bits high, the height's low. */
object DpSizeUtil {
    @JvmStatic fun pack(width: Float, height: Float): Long =
        (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(height).toLong() and 0xffffffffL)
    @JvmStatic fun unpackWidth(packed: Long): Float = java.lang.Float.intBitsToFloat((packed ushr 32).toInt())
    @JvmStatic fun unpackHeight(packed: Long): Float = java.lang.Float.intBitsToFloat(packed.toInt())
}

/** Where wrapped content sits: its alignment, for the axis that kind names (15 horizontal, 16 vertical, 17 both). */
data class WrapContentAlignment(val alignment: Any?, val kind: Int)

/** Lets content take its own size on direction's axes, placed by alignment. */
data class WrapContentModifier(val direction: Direction, val alignmentSelector: WrapContentAlignment, val alignment: Any?) : Modifier3.Element

/** The node of a fill element (ShadowElement): the axes it fills and the fraction, kept in elevation. */
class ShadowNode : Modifier3.Node() {
    var shape: Direction = Direction.Both
    var elevation: Float = 1f
}

/** The node of an aspect-ratio element (RatioElement). */
class RatioNode : Modifier3.Node() {
    var ratio: Float = 1f
    var matchHeightConstraintsFirst: Boolean = false
    /** The ratio under the name AspectRatioElement2 sets it by. */
    var aspectRatio: Float
        get() = ratio
        set(value) { ratio = value }
}

typealias AspectRatioNode = RatioNode
