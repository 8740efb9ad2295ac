// Stand-in for Compose's MeasureScope as the Java-form layout lambdas call it: a scope with a density that reports a layout's size and keeps its placement block (the stand-in measures nothing itself).
package unnamed

import androidx.compose.ui.unit.Density

/** What a layout measured: its size, and the block that places its children. */
class MeasureResult(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val alignmentLines: Function1<*, *>?,
    @JvmField val placementBlock: Function1<*, *>,
) {
    /** Runs the placement block in scope. */
    fun placeChildren(scope: PlacementScope) {
        @Suppress("UNCHECKED_CAST")
        (placementBlock as Function1<Any?, Any?>).invoke(scope)
    }
}

/** The scope a layout measures its children in: pixels per dp, and the layout's result. */
interface MeasureScope : MeasureContext, IntrinsicMeasureScope {
    /** The layout's size (px) and its placement block (run with the PlacementScope when the parent places it). */
    fun layout(width: Int, height: Int, placementBlock: Function1<*, *>): MeasureResult =
        MeasureResult(width, height, null, placementBlock)

    companion object {
        /** The layout's size (px) and its placement block. */
        @JvmStatic fun layout(scope: MeasureScope, width: Int, height: Int, placementBlock: Function1<*, *>): MeasureResult =
            MeasureResult(width, height, null, placementBlock)

        /** The same with the block that reports the layout's alignment lines. */
        @JvmStatic fun layoutWithLines(scope: MeasureScope, width: Int, height: Int, alignmentLines: Function1<*, *>?, placementBlock: Function1<*, *>): MeasureResult =
            MeasureResult(width, height, alignmentLines, placementBlock)
    }
}
