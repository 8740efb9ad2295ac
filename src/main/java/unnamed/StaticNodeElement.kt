package unnamed

class StaticNodeElement<T : HolderNode>(private val nodeHolder: NodeHolder<T>) : ModifierNodeElement<ElementNode>() {

    /**
     * Returns the same held node every time rather than a new one.
     */
    override fun create(): ElementNode = nodeHolder.node

    // The held node is never replaced; only its type is checked.
    override fun update(node: ElementNode) {
        node as HolderNode
    }

    override fun hashCode(): Int = nodeHolder.node.hashCode()
    /**
     * Identity equality, so every instance is a distinct element.
     */
    override fun equals(other: Any?): Boolean = other === this
}
