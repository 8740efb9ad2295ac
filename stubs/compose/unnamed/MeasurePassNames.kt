// Stand-in for Compose's measure-pass pieces that the app's row/column measure policy calls: the
// constraints' Kotlin name and builders, the intrinsic measure scope, the row/column policy interface and the
// shared row/column measurement, a child's weight, and the row's placement block. The arithmetic is real
// (constraints, sizes, positions); the stand-in's composition itself runs no measure pass.
package unnamed

import kotlin.math.max
import kotlin.math.min

/**
 * The constraints' Kotlin name: the packed Long itself (Compose's Constraints is a value class over one), read
 * through Constraints.minWidth(value) and the like, which hand on to PackedConstraints' companion.
 */
typealias Constraints = Long

fun Long.Companion.minWidth(value: Long): Int = PackedConstraints.minWidth(value)
fun Long.Companion.maxWidth(value: Long): Int = PackedConstraints.maxWidth(value)
fun Long.Companion.minHeight(value: Long): Int = PackedConstraints.minHeight(value)
fun Long.Companion.maxHeight(value: Long): Int = PackedConstraints.maxHeight(value)
fun Long.Companion.hasBoundedWidth(value: Long): Boolean = PackedConstraints.hasBoundedWidth(value)
fun Long.Companion.hasBoundedHeight(value: Long): Boolean = PackedConstraints.hasBoundedHeight(value)

/** The most a packed size can hold (px); PackedConstraints keeps 16 bits a size. */
private const val MAX_PACKED_SIZE = 65534

/** Packed constraints of the four sizes, which must be representable (0..65534, a max may be Int.MAX_VALUE) and ordered. */
fun constraintsOf(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    fun fits(min: Int, max: Int) = min in 0..MAX_PACKED_SIZE && (max == Int.MAX_VALUE || max in min..MAX_PACKED_SIZE)
    require(fits(minWidth, maxWidth) && fits(minHeight, maxHeight)) {
        "constraints out of range: width $minWidth..$maxWidth, height $minHeight..$maxHeight"
    }
    return PackedConstraints.pack(minWidth, maxWidth, minHeight, maxHeight)
}

/**
 * Packed constraints as near to the four sizes as can be held, the width (the main axis of the caller)
 * first: each size is clamped into the representable range and each max is kept at or above its min.
 */
fun fitPrioritizingConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    fun clampMin(v: Int) = v.coerceIn(0, MAX_PACKED_SIZE)
    fun clampMax(v: Int, min: Int) = if (v == Int.MAX_VALUE) v else v.coerceIn(min, MAX_PACKED_SIZE)
    val minW = clampMin(minWidth)
    val minH = clampMin(minHeight)
    return PackedConstraints.pack(minW, clampMax(maxWidth, minW), minH, clampMax(maxHeight, minH))
}

/** The scope intrinsic sizes are asked in: the density, and the direction children are laid out in. */
interface IntrinsicMeasureScope : androidx.compose.ui.unit.Density {
    val layoutDirection: LayoutDirection get() = LayoutDirection.Ltr
}

/** What a row or column policy tells the shared row/column measurement (main axis: a row's width, a column's height). */
interface RowColumnScope {
    /** Packed constraints for a child given main-axis bounds and the cross-axis max; prioritizing ones are fitted. */
    fun createConstraints(mainAxisMin: Int, mainAxisMax: Int, crossAxisMax: Int, isPrioritizing: Boolean): Long

    /** The layout of the measured children at the arranged main-axis positions. */
    fun layoutChildren(
        placeables: Array<Placeable?>,
        measureScope: MeasureScope,
        mainAxisPositions: IntArray,
        mainAxisLayoutSize: Int,
        crossAxisLayoutSize: Int,
        crossAxisOffsets: IntArray?,
        currentLineIndex: Int,
        startIndex: Int,
        endIndex: Int,
    ): MeasureResult

    /** Writes each child's main-axis start into outPosition, given their sizes in totalSize. */
    fun arrangeChildren(totalSize: Int, size: IntArray, outPosition: IntArray, measureScope: MeasureScope)

    fun mainAxisSize(placeable: Placeable): Int

    fun crossAxisSize(placeable: Placeable): Int
}

/** What a child's modifier tells a row or column: its weight element (weight, fill), or nothing. */
fun parentDataOf(child: IntrinsicMeasurable): Any? = child.parentData

/** A child's weight from its parent data: 0 when it has none. */
fun weightOf(parentData: Any?): Float = (parentData as? WeightModifierElement)?.weight ?: 0f

/** Whether a weighted child fills its share (true when it has no weight element). */
fun fillOf(parentData: Any?): Boolean = (parentData as? WeightModifierElement)?.fill ?: true

/**
 * Measures measurables[startIndex until endIndex] of a row or column: children without weight first (each
 * gets what the earlier ones and the spacing leave of mainAxisMax), then the weighted ones share what is
 * left by weight (a filling child exactly its share, another up to it). The layout is as long as its
 * children and gaps (at least mainAxisMin; all of a bounded mainAxisMax when a child has weight) and as
 * thick as its thickest child (within crossAxisMin..crossAxisMax); the policy arranges and places them.
 */
fun measureRowColumn(
    policy: RowColumnScope,
    mainAxisMin: Int,
    mainAxisMax: Int,
    crossAxisMin: Int,
    crossAxisMax: Int,
    arrangementSpacing: Int,
    measureScope: MeasureScope,
    measurables: List<Measurable>,
    placeables: Array<Placeable?>,
    startIndex: Int,
    endIndex: Int,
    crossAxisOffsets: IntArray?,
    currentLineIndex: Int,
): MeasureResult {
    val count = endIndex - startIndex
    val bounded = mainAxisMax != Int.MAX_VALUE
    val gaps = arrangementSpacing * max(count - 1, 0)
    var fixedSpace = 0
    var crossAxisSpace = 0
    var totalWeight = 0f
    for (i in startIndex until endIndex) {
        val child = measurables[i]
        if (weightOf(parentDataOf(child)) > 0f) {
            totalWeight += weightOf(parentDataOf(child))
            continue
        }
        val remaining = if (bounded) max(mainAxisMax - gaps - fixedSpace, 0) else Int.MAX_VALUE
        val placeable = placeables[i] ?: child.measure(policy.createConstraints(0, remaining, crossAxisMax, false))
        placeables[i] = placeable
        fixedSpace += policy.mainAxisSize(placeable)
        crossAxisSpace = max(crossAxisSpace, policy.crossAxisSize(placeable))
    }
    var weightedSpace = 0
    if (totalWeight > 0f) {
        val target = if (bounded) mainAxisMax else mainAxisMin
        val unit = max(target - gaps - fixedSpace, 0) / totalWeight
        for (i in startIndex until endIndex) {
            val child = measurables[i]
            val weight = weightOf(parentDataOf(child))
            if (weight <= 0f) continue
            val share = Math.round(unit * weight)
            val placeable = child.measure(
                policy.createConstraints(if (fillOf(parentDataOf(child))) share else 0, share, crossAxisMax, true)
            )
            placeables[i] = placeable
            weightedSpace += policy.mainAxisSize(placeable)
            crossAxisSpace = max(crossAxisSpace, policy.crossAxisSize(placeable))
        }
    }
    val used = fixedSpace + weightedSpace + gaps
    val mainAxisLayoutSize = if (totalWeight > 0f && bounded) mainAxisMax else min(max(used, mainAxisMin), mainAxisMax)
    val crossAxisLayoutSize = min(max(crossAxisSpace, crossAxisMin), crossAxisMax)
    val sizes = IntArray(count) { policy.mainAxisSize(placeables[startIndex + it]!!) }
    val positions = IntArray(count)
    policy.arrangeChildren(mainAxisLayoutSize, sizes, positions, measureScope)
    return policy.layoutChildren(
        placeables, measureScope, positions, mainAxisLayoutSize, crossAxisLayoutSize,
        crossAxisOffsets, currentLineIndex, startIndex, endIndex,
    )
}

/** A row's arrangement (Kotlin name): Arrangement places and spaces children along the row. */
typealias HorizontalArrangement = Arrangement

/** A row's children's vertical alignment (Kotlin name). */
typealias VerticalAlignment = Alignment.Vertical

/** The vertical alignment's bias: -1 top, 0 centre, 1 bottom. */
val Alignment.Vertical.bias: Float get() = verticalBias

/** Places children of sizes in totalSize px along a row, each start into outPositions (spacing at density's px). */
fun Arrangement.placeHorizontally(
    density: androidx.compose.ui.unit.Density,
    totalSize: Int,
    sizes: IntArray,
    layoutDirection: LayoutDirection,
    outPositions: IntArray,
) = arrange(density, totalSize, sizes, layoutDirection, outPositions)

/**
 * A row's placement block: each measured child at its main-axis position (mainAxisPositions, by index),
 * and across the row where the policy's vertical alignment puts it in crossAxisLayoutSize.
 */
class RowLayoutBlock(
    @JvmField val placeables: Array<Placeable?>,
    @JvmField val policy: RowMeasurePolicy,
    @JvmField val crossAxisLayoutSize: Int,
    @JvmField val mainAxisPositions: IntArray,
) : (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) {
        val bias = policy.verticalAlignment.bias
        for (i in placeables.indices) {
            val placeable = placeables[i] ?: continue
            val y = Math.round((crossAxisLayoutSize - placeable.height) / 2f * (1 + bias))
            PlacementScope.place(scope, placeable, mainAxisPositions[i], y)
        }
    }
}

/** A policy that measures a layout of several contents: its children come as one list per content. */
interface MultiContentMeasurePolicy {
    fun MeasureScope.measure(measurables: List<List<Measurable>>, constraints: Long): MeasureResult
    fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<List<IntrinsicMeasurable>>, height: Int): Int
    fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<List<IntrinsicMeasurable>>, width: Int): Int
    fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<List<IntrinsicMeasurable>>, height: Int): Int
    fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<List<IntrinsicMeasurable>>, width: Int): Int
}

typealias BoxMeasurePolicy = MultiContentMeasurePolicy

/** The measure scope of a layout of several contents: its children, one list per content, in content order. */
interface MultiContentScope : MeasureScope {
    val contentChildren: List<List<Measurable>>
}

/** The children of the layout that scope measures, one list per content (the scope must be a MultiContentScope). */
fun childLists(scope: IntrinsicMeasureScope): List<List<Measurable>> = (scope as MultiContentScope).contentChildren
