/*
 * Describes a border by width, brush and shape, and either builds a BorderModifierNode or updates
 * an existing one. update checks each property on its own and clears the node's draw cache only
 * when that property changed. A shape change also invalidates the node. equals and hashCode cover
 * the same three properties, so two elements with equal settings count as the same.
 */
package unnamed

class BorderModifierElement(
    val width: Float,
    val brush: PaintBrush,
    val shape: OutlineShape,
) : ModifierNodeElement<ElementNode>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is BorderModifierElement) {
            return false
        }

        // Width is compared with DpUnit.areEqual rather than plain float ==.
        return DpUnit.areEqual(width, other.width) &&
            brush == other.brush &&
            shape == other.shape
    }

    override fun create(): ElementNode {
        return BorderModifierNode(
            width,
            brush,
            shape,
        )
    }

    override fun update(node: ElementNode) {
        node as BorderModifierNode

        if (!DpUnit.areEqual(node.width, width)) {
            node.width = width
            node.drawNode.invalidateDrawCache()
        }

        if (node.brush != brush) {
            node.brush = brush
            node.drawNode.invalidateDrawCache()
        }

        // A shape change goes further than redrawing: NodeInvalidation.invalidate also receives
        // the node.
        if (node.shape != shape) {
            node.shape = shape
            node.drawNode.invalidateDrawCache()
            NodeInvalidation.invalidate(node)
        }
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields that equals compares, so equal elements get equal hashes.
        var result = width.hashCode()
        result = 31 * result + brush.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun toString(): String {
        return("BorderModifierNodeElement(width=${DpUnit.format(width)}, brush=$brush, shape=$shape)")
    }
}
