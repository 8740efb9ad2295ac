// Stand-in for Compose's measure and placement types under the decompiled layout code's names: the stand-in measures nothing, so these carry sizes and places that layout code sets.
package unnamed

/**
 * How a layout node measures and places its children; the node keeps it and the printed tree names it.
 * The stand-in's composition runs no measure pass; a policy that is asked measures for real. The defaults
 * are a box's: children measured under the constraints less their minimums, the layout as large as the
 * largest child (within the constraints), each child placed at the top start.
 */
interface MeasurePolicy {
    fun MeasureScope.measure(measurables: List<Measurable>, constraints: Long): MeasureResult {
        val childConstraints = PackedConstraints.pack(0, PackedConstraints.maxWidth(constraints), 0, PackedConstraints.maxHeight(constraints))
        val placeables = measurables.map { it.measure(childConstraints) }
        val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(PackedConstraints.minWidth(constraints), PackedConstraints.maxWidth(constraints))
        val height = (placeables.maxOfOrNull { it.height } ?: 0).coerceIn(PackedConstraints.minHeight(constraints), PackedConstraints.maxHeight(constraints))
        return layout(width, height) { placementScope: PlacementScope ->
            placeables.forEach { PlacementScope.place(placementScope, it, 0, 0) }
        }
    }

    fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int =
        measurables.maxOfOrNull { it.minIntrinsicWidth(height) } ?: 0

    fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int =
        measurables.maxOfOrNull { it.maxIntrinsicWidth(height) } ?: 0

    fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int =
        measurables.maxOfOrNull { it.minIntrinsicHeight(width) } ?: 0

    fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int =
        measurables.maxOfOrNull { it.maxIntrinsicHeight(width) } ?: 0
}

/** A measured child: its size, and where its parent placed it (packed x high, y low). */
abstract class Placeable {
    @JvmField var width = 0
    @JvmField var height = 0
    @JvmField var position = 0L
}

/** A child whose sizes can be asked before it is measured, with what its modifiers tell its parent. */
interface IntrinsicMeasurable {
    val parentData: Any?
    fun minIntrinsicWidth(height: Int): Int
    fun maxIntrinsicWidth(height: Int): Int
    fun minIntrinsicHeight(width: Int): Int
    fun maxIntrinsicHeight(width: Int): Int
}

/** A child that can be measured under packed constraints (PackedConstraints), once per pass. */
interface Measurable : IntrinsicMeasurable {
    fun measure(constraints: Long): Placeable
}

/** Where a child sits in a box, as the child's modifier (align) tells its parent. */
class FontParentData(@JvmField var resolver: Alignment?)

/** Places measured children in their parent. */
open class PlacementScope {
    /** Whether the placements under way are in a moving (scrolled) frame of reference. */
    @JvmField var motionFrameOfReferencePlacement = false

    companion object {
        /** Places placeable at offset (packed x high, y low). */
        @JvmStatic fun place(scope: PlacementScope, placeable: Placeable, offset: Long) {
            placeable.position = offset
        }

        /** Places placeable at (x, y). */
        @JvmStatic fun place(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) =
            place(scope, placeable, (x.toLong() shl 32) or (y.toLong() and 0xffffffffL))
    }
}

/** The direction in which a layout places its children along a row. */
enum class LayoutDirection { Ltr, Rtl }
