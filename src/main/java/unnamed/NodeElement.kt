/*
 * Describes a HolderNode by an owner and an optional holder. create builds a new node from them,
 * update moves an existing node onto them, and equals and hashCode compare the same two fields.
 */
package unnamed

internal class NodeElement(
    val owner: DataSourceOwner,
    val holder: HolderType?
) : NodeElementBase<HolderNode>() {
    override fun create(): HolderNode = HolderNode(owner, holder)

    override fun update(node: HolderNode) {
        node.apply {
            owner = this@NodeElement.owner

            // The node's previous holder is released only if it still points back to this node.
            val current = holder
            if (current.attachedNode === this) {
                current.attachedNode = null
            }

            val hd = this@NodeElement.holder
            // A null holder gives the node a fresh HolderType, so the node always ends up with a
            // holder. The identical instance is left in place.
            if (hd == null) {
                holder = HolderType()
            } else if (hd !== current) {
                holder = hd
            }

            // Re-bind the (possibly new) holder to this node while it is attached
            if (attached) {
                // Rebinding clears any earlier result and pending result, then refreshes the
                // holder's state from the node.
                holder.run {
                    attachedNode = this@apply
                    result = null
                    this@apply.pendingResult = null
                    onRequest = NodeLambda(this@apply, 13)
                    state = this@apply.currentState()
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is NodeElement) {
            return false
        }

        if (other.owner != owner) {
            return false
        }

        if (other.holder != holder) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = owner.hashCode()
        result = 31 * result + (holder?.hashCode() ?: 0)
        return result
    }
}
