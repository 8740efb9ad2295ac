// Stand-in for Compose's measure and placement types under the decompiled layout code's names: the stand-in measures nothing, so these carry sizes and places that layout code sets.
package unnamed

/** How a layout node measures and places its children; the node keeps it and the printed tree names it. */
interface MeasurePolicy

/** A measured child: its size, and where its parent placed it (packed x high, y low). */
abstract class Placeable {
    @JvmField var width = 0
    @JvmField var height = 0
    @JvmField var position = 0L
}

/** A child that can be measured, with what its modifiers tell its parent. */
interface Measurable {
    val parentData: Any?
}

/** Where a child sits in a box, as the child's modifier (align) tells its parent. */
class FontParentData(@JvmField var resolver: Alignment?)

/** Places measured children in their parent. */
open class PlacementScope {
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
