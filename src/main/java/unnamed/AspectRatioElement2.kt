/*
 * Stores a ratio that must be positive and copies it into an AspectRatioNode, both when the node
 * is created and on every update. Equality and hash depend only on that ratio.
 */
package unnamed

internal class AspectRatioElement2(
    private val aspectRatio: Float
) : ModifierNodeElement<AspectRatioNode>() {
    init {
        // Written as a negation so that NaN is rejected too, since NaN > 0 is false. Zero and
        // negative ratios also throw.
        if (!(aspectRatio > 0)) {
            throwIllegalArgumentException("aspectRatio $aspectRatio must be > 0")
        }
    }

    override fun create(): AspectRatioNode {
        val node = AspectRatioNode()
        node.aspectRatio = aspectRatio
        return node
    }

    override fun update(node: AspectRatioNode) {
        node.aspectRatio = aspectRatio
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? AspectRatioElement2 ?: return false

        return aspectRatio == otherModifier.aspectRatio
    }

    override fun hashCode(): Int {
        var result = aspectRatio.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }
}
