/*
 * Carries a ratio and a matchHeightConstraintsFirst flag into a RatioNode: create builds a node
 * with both values, and update copies them onto an existing node.
 */
package unnamed

class RatioElement(val ratio: Float, val matchHeightConstraintsFirst: Boolean) : ModifierNodeElement<ElementNode>() {

    override fun create(): ElementNode {
        val node = RatioNode()
        node.ratio = ratio
        node.matchHeightConstraintsFirst = matchHeightConstraintsFirst
        return node
    }

    /**
     * The cast throws if the node given is not a RatioNode.
     */
    override fun update(node: ElementNode) {
        val ratioNode = node as RatioNode
        ratioNode.ratio = ratio
        ratioNode.matchHeightConstraintsFirst = matchHeightConstraintsFirst
    }

    /**
     * Two elements are equal only when both fields match, and hashCode combines the same two
     * fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? RatioElement ?: return false
        return ratio == otherModifier.ratio &&
                matchHeightConstraintsFirst == otherModifier.matchHeightConstraintsFirst
    }

    override fun hashCode(): Int {
        var result = ratio.hashCode()
        result = 31 * result + matchHeightConstraintsFirst.hashCode()
        return result
    }
}
