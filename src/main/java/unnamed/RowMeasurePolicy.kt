/*
 * Measures and places children in a horizontal row, where the main axis is width and the cross
 * axis is height. The shared measureRowColumn routine drives measurement and calls back into
 * createConstraints, arrangeChildren, mainAxisSize, crossAxisSize and layoutChildren. Intrinsic
 * widths add fixed children's widths and spacing and size weighted children in proportion to their
 * weight. Intrinsic heights first give fixed children their preferred width, then split the
 * remaining width among weighted children and take the tallest result.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

class RowMeasurePolicy(
    val horizontalArrangement: HorizontalArrangement,
    val verticalAlignment: VerticalAlignment
) : MeasurePolicy, RowColumnScope {
    override fun createConstraints(
        mainAxisMin: Int,
        mainAxisMax: Int,
        crossAxisMax: Int,
        isPrioritizing: Boolean
    ): Long {
        // The cross-axis minimum is 0 in both paths, so a child may be shorter than the row.
        if (!isPrioritizing) {
            return constraintsOf(mainAxisMin, mainAxisMax, 0, crossAxisMax)
        }
        return fitPrioritizingConstraints(mainAxisMin, mainAxisMax, 0, crossAxisMax)
    }

    /**
     * Placement ignores cross offsets and line indexes; RowLayoutBlock positions each placeable
     * from mainAxisPositions within the row height.
     */
    override fun layoutChildren(
        placeables: Array<Placeable?>,
        measureScope: MeasureScope,
        mainAxisPositions: IntArray,
        mainAxisLayoutSize: Int,
        crossAxisLayoutSize: Int,
        crossAxisOffsets: IntArray?,
        currentLineIndex: Int,
        startIndex: Int,
        endIndex: Int
    ): MeasureResult = measureScope.layout(
        mainAxisLayoutSize,
        crossAxisLayoutSize,
        RowLayoutBlock(placeables, this@RowMeasurePolicy, crossAxisLayoutSize, mainAxisPositions)
    )

    override fun arrangeChildren(totalSize: Int, size: IntArray, outPosition: IntArray, measureScope: MeasureScope) {
        // Passing the layout direction lets the arrangement order children for left-to-right or
        // right-to-left layouts.
        horizontalArrangement.placeHorizontally(measureScope, totalSize, size, measureScope.layoutDirection, outPosition)
    }

    override fun mainAxisSize(placeable: Placeable): Int = placeable.width

    override fun crossAxisSize(placeable: Placeable): Int = placeable.height

    // Main-axis size: fixed children add up, weighted children share the largest size per unit of weight.
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val spacing = roundToPx(horizontalArrangement.spacing)
        // An empty row returns 0 here, which keeps the spacing count (size minus one) from going
        // negative.
        if (measurables.isEmpty()) {
            return 0
        }
        var maxWeightUnitSize = 0
        var fixedSpace = 0
        var totalWeight = 0f
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = weightOf(parentDataOf(child))
            val size = child.maxIntrinsicWidth(height)
            // A weight of exactly 0 marks a fixed child; a negative weight matches neither branch,
            // so that child's size is not counted.
            if (weight == 0f) {
                fixedSpace += size
            } else if (weight > 0f) {
                totalWeight += weight
                // Example: widths 40 with weight 1 and 90 with weight 3 give unit sizes 40 and 30,
                // so the max is 40.
                maxWeightUnitSize = max(maxWeightUnitSize, Math.round(size / weight))
            }
        }
        // Continuing the example: 40 × 4 = 160, plus fixed 50 and two gaps of 8 for three
        // children, gives 226.
        val weightedSpace = Math.round(maxWeightUnitSize * totalWeight) + fixedSpace
        return (measurables.size - 1) * spacing + weightedSpace
    }

    /**
     * Same formula as the max intrinsic width, but built on each child's min intrinsic width.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val spacing = roundToPx(horizontalArrangement.spacing)
        if (measurables.isEmpty()) {
            return 0
        }
        var maxWeightUnitSize = 0
        var fixedSpace = 0
        var totalWeight = 0f
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = weightOf(parentDataOf(child))
            val size = child.minIntrinsicWidth(height)
            if (weight == 0f) {
                fixedSpace += size
            } else if (weight > 0f) {
                totalWeight += weight
                maxWeightUnitSize = max(maxWeightUnitSize, Math.round(size / weight))
            }
        }
        val weightedSpace = Math.round(maxWeightUnitSize * totalWeight) + fixedSpace
        return (measurables.size - 1) * spacing + weightedSpace
    }

    // Cross-axis size: fixed children are measured first, the remaining width is split among weighted ones.
    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int {
        val spacing = roundToPx(horizontalArrangement.spacing)
        if (measurables.isEmpty()) {
            return 0
        }
        // Spacing counts as already used but cannot exceed the width: width 200, spacing 10 and
        // three children start at 20.
        var fixedSpace = min((measurables.size - 1) * spacing, width)
        var crossAxisMax = 0
        var totalWeight = 0f
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = weightOf(parentDataOf(child))
            if (weight == 0f) {
                // Unbounded width stays unbounded instead of having fixed space subtracted from
                // it.
                val remaining = if (width == Int.MAX_VALUE) Int.MAX_VALUE else width - fixedSpace
                // Example: a fixed child preferring 100 takes 100 of the remaining 180, so fixed
                // space becomes 120.
                val mainAxisSize = min(child.maxIntrinsicWidth(Int.MAX_VALUE), remaining)
                fixedSpace += mainAxisSize
                crossAxisMax = max(crossAxisMax, child.minIntrinsicHeight(mainAxisSize))
            } else if (weight > 0f) {
                totalWeight += weight
            }
        }
        val weightUnitSpace = if (totalWeight == 0f) {
            0
        } else if (width == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            // Continuing: (200 − 120) / total weight 2 gives 40 per unit, and max with 0 stops the
            // result going negative.
            Math.round(max(width - fixedSpace, 0) / totalWeight)
        }
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = weightOf(parentDataOf(child))
            if (weight > 0f) {
                crossAxisMax = max(
                    crossAxisMax,
                    child.minIntrinsicHeight(
                        if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE
                    )
                )
            }
        }
        return crossAxisMax
    }

    /**
     * Same steps as the min intrinsic height, but each child reports its max intrinsic height.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int {
        val spacing = roundToPx(horizontalArrangement.spacing)
        if (measurables.isEmpty()) {
            return 0
        }
        var fixedSpace = min((measurables.size - 1) * spacing, width)
        var crossAxisMax = 0
        var totalWeight = 0f
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = weightOf(parentDataOf(child))
            if (weight == 0f) {
                val remaining = if (width == Int.MAX_VALUE) Int.MAX_VALUE else width - fixedSpace
                val mainAxisSize = min(child.maxIntrinsicWidth(Int.MAX_VALUE), remaining)
                fixedSpace += mainAxisSize
                crossAxisMax = max(crossAxisMax, child.maxIntrinsicHeight(mainAxisSize))
            } else if (weight > 0f) {
                totalWeight += weight
            }
        }
        val weightUnitSpace = if (totalWeight == 0f) {
            0
        } else if (width == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            Math.round(max(width - fixedSpace, 0) / totalWeight)
        }
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = weightOf(parentDataOf(child))
            if (weight > 0f) {
                crossAxisMax = max(
                    crossAxisMax,
                    child.maxIntrinsicHeight(
                        if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE
                    )
                )
            }
        }
        return crossAxisMax
    }

    /**
     * The whole list is measured as one line: indexes 0 to size, a fresh placeable array, no cross
     * offsets and line index 0.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult = measureRowColumn(
        this@RowMeasurePolicy,
        Constraints.minWidth(constraints),
        Constraints.maxWidth(constraints),
        Constraints.minHeight(constraints),
        Constraints.maxHeight(constraints),
        roundToPx(horizontalArrangement.spacing),
        this,
        measurables,
        arrayOfNulls<Placeable>(measurables.size),
        0,
        measurables.size,
        null,
        0
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RowMeasurePolicy) return false

        if (horizontalArrangement != other.horizontalArrangement) return false
        if (verticalAlignment != other.verticalAlignment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = horizontalArrangement.hashCode()
        // The hash combines the arrangement's hash with the hash of the alignment's bias, using
        // the usual multiplier 31.
        result = 31 * result + verticalAlignment.bias.hashCode()
        return result
    }

    override fun toString(): String = "RowMeasurePolicy(" +
        "horizontalArrangement=$horizontalArrangement, " +
        "verticalAlignment=$verticalAlignment)"
}
