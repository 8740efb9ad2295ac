/*
 * Wraps an intrinsic size provider as a modifier element. create builds a MeasurePolicyNode that
 * holds the provider. update swaps in the provider and calls invalidatePolicy only when the new
 * provider is not equal to the current one.
 */
package unnamed

internal class MeasurePolicyElement(
    val measurePolicy: IntrinsicSizeProvider,
) : ModifierNodeElement<ElementNode>() {
    override fun create(): ElementNode = MeasurePolicyNode(measurePolicy)

    override fun update(node: ElementNode) {
        node as MeasurePolicyNode
        // Uses equals, so a new but equal provider leaves the node alone, for example a
        // ClampedDifference built from the same two providers.
        if (measurePolicy != node.measurePolicy) {
            node.measurePolicy = measurePolicy
            node.invalidatePolicy()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeasurePolicyElement) return false

        return other.measurePolicy == measurePolicy
    }

    override fun hashCode(): Int {
        return measurePolicy.hashCode()
    }
}
