/*
 * Modifier element whose create reuses the holder's existing node; it is equal only to itself and
 * hashed by that node.
 */
package unnamed

class NodeBinding(val holder: NodeHolder<*>) : ModifierNodeElement<ElementNode>() {

    override fun equals(other: Any?): Boolean = other === this

    override fun create(): ElementNode = holder.node

    override fun update(node: ElementNode) {
        node as BoundNode
    }

    override fun hashCode(): Int = holder.node.hashCode()
}
