/*
 * A Compose modifier element that creates an OrientedNode and refreshes it with this alignment and
 * block; both create and update set vertical orientation. equals compares the block by reference,
 * so a new lambda instance counts as a change and leads to update.
 */
package unnamed

private class OrientedNodeElement<T>(
    val alignment: Alignment,
    val block: Function2<*, *, *>,
) : ModifierNodeElement<OrientedNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is OrientedNodeElement<*> &&
            this.alignment == other.alignment &&
            this.block === other.block
    }

    override fun hashCode(): Int {
        // Includes the fixed Vertical constant and the block's own hash, consistent with equals.
        return (31 * alignment.hashCode() + block.hashCode()) * 31 + Orientation.Vertical.hashCode()
    }

    override fun create(): OrientedNode {
        val node = OrientedNode()
        node.alignment = alignment
        node.block = block
        node.orientation = Orientation.Vertical
        return node
    }

    override fun update(node: OrientedNode) {
        node.alignment = alignment
        node.block = block
        node.orientation = Orientation.Vertical
    }
}
