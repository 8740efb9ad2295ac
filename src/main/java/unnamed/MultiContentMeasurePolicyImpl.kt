/*
 * Adapts a BoxMeasurePolicy to the MeasurePolicy interface: each measure and intrinsic call is
 * forwarded to it with the same constraints, width or height, but with the children taken from
 * childLists of the calling scope.
 */
package unnamed

data class MultiContentMeasurePolicyImpl(
    val measurePolicy: BoxMeasurePolicy
) : MeasurePolicy {
    /**
     * The measurables argument is not passed on; the wrapped policy gets only what childLists
     * returns for this scope.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult = with(measurePolicy) { measure(childLists(this@measure), constraints) }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int = with(measurePolicy) { minIntrinsicWidth(childLists(this@minIntrinsicWidth), height) }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int = with(measurePolicy) { minIntrinsicHeight(childLists(this@minIntrinsicHeight), width) }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int = with(measurePolicy) { maxIntrinsicWidth(childLists(this@maxIntrinsicWidth), height) }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int = with(measurePolicy) { maxIntrinsicHeight(childLists(this@maxIntrinsicHeight), width) }
}
