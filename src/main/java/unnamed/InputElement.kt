/*
 * Modifier element that creates an InputNode from its state and callback. On update it copies both
 * into the existing node, resets it and replays the node's last result with its last arguments.
 */
package unnamed

internal class InputElement(
    val nodeState: NodeState?,
    val callback: Function1<*, *>,
) : ModifierNodeElement<ModifierNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as InputElement

        if (nodeState != other.nodeState) return false
        // The callback is compared by reference, so a new lambda instance makes the elements
        // unequal even if it behaves the same.
        if (callback !== other.callback) return false

        return true
    }

    override fun create(): ModifierNode {
        return InputNode(nodeState, callback)
    }

    override fun update(node: ModifierNode) {
        val pointerInputNode = node as InputNode
        pointerInputNode.callback = this.callback
        pointerInputNode.nodeState = this.nodeState
        pointerInputNode.reset()
        pointerInputNode.lastResult?.let { event ->
            pointerInputNode.dispatch(event, pointerInputNode.lastArgs)
        }
    }

    override fun hashCode(): Int {
        var result = HashUtil.mixFloat(0.5f, 0L.hashCode() * 31, 31)
        result = (result + (nodeState?.hashCode() ?: 0)) * 31
        return callback.hashCode() + result
    }
}
