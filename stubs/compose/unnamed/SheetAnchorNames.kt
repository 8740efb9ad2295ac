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

/** Layout constraints packed in a Long: the max width in the high 32 bits, the max height in the low 32 bits (px). */
class PackedConstraints(@JvmField val value: Long) {
    companion object {
        @JvmStatic fun maxHeight(value: Long): Int = value.toInt()
        @JvmStatic fun maxWidth(value: Long): Int = (value ushr 32).toInt()
        /** Whether the max width is a bound (not Int.MAX_VALUE). */
        @JvmStatic fun hasBoundedWidth(value: Long): Boolean = maxWidth(value) != Int.MAX_VALUE
        /** value grown by horizontal and vertical px (none below 0; Int.MAX_VALUE, no bound, stays). */
        @JvmStatic fun offset(horizontal: Int, value: Long, vertical: Int): Long {
            fun grow(max: Int, by: Int) = if (max == Int.MAX_VALUE) max else maxOf(0, max + by)
            return (grow(maxWidth(value), horizontal).toLong() shl 32) or (grow(maxHeight(value), vertical).toLong() and 0xffffffffL)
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
