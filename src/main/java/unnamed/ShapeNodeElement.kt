/*
 * Gives a ShapeNode its InteractionTracker as the node's sender. When the tracker changes, update
 * calls releaseSession before putting the new one in. Equality and hashing depend only on the
 * tracker.
 */
package unnamed

internal class ShapeNodeElement(
    val resolvedWidths: InteractionTracker,
) : ModifierNodeElement<ElementNode>() {

    override fun create(): ElementNode = ShapeNode().also { it.sender = resolvedWidths }

    override fun update(node: ElementNode) {
        node as ShapeNode
        val newShape = resolvedWidths

        // The session is released before the swap, so releaseSession runs while the old tracker is
        // still the sender.
        if (node.sender != newShape) {
            node.releaseSession()
            node.sender = newShape
        }
    }

    override fun hashCode(): Int = resolvedWidths.hashCode() * 31

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ShapeNodeElement) return false
        if (other.resolvedWidths != resolvedWidths) return false

        return true
    }
}
