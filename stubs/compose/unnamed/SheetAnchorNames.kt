// Stand-in for Material's modal bottom sheet state and the layout values its anchors are worked out from (sheet values, anchors, packed constraints, rectangles), under the names the merged code uses.
package unnamed

import android.graphics.PointF
import android.graphics.RectF

/** Where a bottom sheet rests. */
enum class SheetPosition { Hidden, Expanded, PartiallyExpanded }

/** The offsets (px from the top of the space) a sheet may rest at, by position. */
class SheetAnchors(@JvmField val anchors: Map<*, *>) {
    override fun toString() = "SheetAnchors($anchors)"
}

/** A state whose value the composition reads (a snapshot state). */
open class StateValue<T>(value: T) : SnapshotState<T>(value)

/** A draggable's state: the anchor position it rests at. */
class AnchoredDraggableState3(initialValue: SheetPosition) {
    @JvmField val currentValueState = StateValue<Any?>(initialValue)
}

/** A modal bottom sheet's state. */
class BottomSheetModel @JvmOverloads constructor(
    @JvmField val skipPartiallyExpanded: Boolean,
    initialValue: SheetPosition = SheetPosition.Hidden,
) {
    @JvmField val draggableState = AnchoredDraggableState3(initialValue)
}

/**
 * Layout constraints packed in a Long, 16 bits each (px): the max width in the highest bits, then the max
 * height, the min width and the min height in the lowest. A max of 0xFFFF is no bound (Int.MAX_VALUE);
 * sizes above 65534 px are not representable (constraintsOf refuses them, fitPrioritizingConstraints clamps).
 * `Constraints` is its Kotlin name.
 */
class PackedConstraints(@JvmField val value: Long) {
    companion object {
        private const val MASK = 0xFFFFL
        private fun field(value: Long, shift: Int): Int = ((value ushr shift) and MASK).toInt()
        private fun maxField(value: Long, shift: Int): Int = field(value, shift).let { if (it.toLong() == MASK) Int.MAX_VALUE else it }
        @JvmStatic fun maxWidth(value: Long): Int = maxField(value, 48)
        @JvmStatic fun maxHeight(value: Long): Int = maxField(value, 32)
        @JvmStatic fun minWidth(value: Long): Int = field(value, 16)
        @JvmStatic fun minHeight(value: Long): Int = field(value, 0)
        /** Whether the max width is a bound (not Int.MAX_VALUE). */
        @JvmStatic fun hasBoundedWidth(value: Long): Boolean = maxWidth(value) != Int.MAX_VALUE
        /** Whether the max height is a bound (not Int.MAX_VALUE). */
        @JvmStatic fun hasBoundedHeight(value: Long): Boolean = maxHeight(value) != Int.MAX_VALUE
        /** The packed form of the four sizes, each already within 0..65534 (a max may be Int.MAX_VALUE). */
        @JvmStatic fun pack(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            fun max(v: Int) = if (v == Int.MAX_VALUE) MASK else v.toLong()
            return (max(maxWidth) shl 48) or (max(maxHeight) shl 32) or (minWidth.toLong() shl 16) or minHeight.toLong()
        }
        /**
         * value with its sizes replaced: each of minWidth, maxWidth, minHeight, maxHeight is kept from value
         * where defaults has its bit (1, 2, 4, 8 in that order) and taken from the argument otherwise.
         */
        @JvmStatic fun copyWithDefaults(value: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int): Long =
            pack(
                if (defaults and 1 != 0) minWidth(value) else minWidth,
                if (defaults and 2 != 0) maxWidth(value) else maxWidth,
                if (defaults and 4 != 0) minHeight(value) else minHeight,
                if (defaults and 8 != 0) maxHeight(value) else maxHeight,
            )
        /** value grown by horizontal and vertical px, min and max (none below 0; Int.MAX_VALUE, no bound, stays). */
        @JvmStatic fun offset(horizontal: Int, value: Long, vertical: Int): Long {
            fun grow(size: Int, by: Int) = if (size == Int.MAX_VALUE) size else minOf(maxOf(0, size + by), 65534)
            return pack(grow(minWidth(value), horizontal), grow(maxWidth(value), horizontal),
                grow(minHeight(value), vertical), grow(maxHeight(value), vertical))
        }
    }
}

/** How two rectangles must lie for a match: mode 12 any overlap, any other the first's centre inside the second. */
class RectRelation(@JvmField val mode: Int)

/** A rectangle in px. */
class Bounds(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    fun center() = PointF((left + right) / 2f, (top + bottom) / 2f)

    fun intersects(other: Bounds) = left < other.right && other.left < right && top < other.bottom && other.top < bottom

    operator fun contains(point: PointF) = point.x >= left && point.x < right && point.y >= top && point.y < bottom

    override fun toString() = "Bounds($left, $top, $right, $bottom)"

    override fun equals(other: Any?) = other is Bounds && other.left == left && other.top == top && other.right == right && other.bottom == bottom

    override fun hashCode() = ((left.hashCode() * 31 + top.hashCode()) * 31 + right.hashCode()) * 31 + bottom.hashCode()
}

/** Rectangles and the icons built once for the player's controls. */
object RectUtils {
    /** The VolumeOff icon, built by the first caller that draws it. */
    @JvmField var cachedVolumeOff: VectorIcon? = null

    @JvmStatic fun toBounds(rect: RectF) = Bounds(rect.left, rect.top, rect.right, rect.bottom)
}
