/*
 * Creates a layout-id node and copies layoutId into it both on creation and on every update, so a
 * reused node always carries the element's current id.
 */
package unnamed

internal class LayoutIdElement(val layoutId: Any) : ModifierNodeElement<LayoutIdModifierNode>() {
    override fun create(): LayoutIdModifierNode {
        val node = LayoutIdModifierNode()
        node.layoutId = this.layoutId
        return node
    }

    override fun update(node: LayoutIdModifierNode) {
        node.layoutId = this.layoutId
    }

    /**
     * @suppress
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LayoutIdElement) return false

        // Equality and the hash depend only on layoutId, so two elements with equal ids compare
        // equal and hashCode stays consistent with equals.
        return layoutId == other.layoutId
    }

    /**
     * @suppress
     */
    override fun hashCode(): Int {
        return layoutId.hashCode()
    }

    /**
     * @suppress
     */
    override fun toString(): String {
        return "LayoutIdElement(layoutId=" + layoutId + ')'
    }
}
