/*
 * A Compose modifier element that creates a callback node holding the block. On recomposition it
 * swaps in a new block only when a different function instance arrives.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class FunctionNodeElement(
    val block: (Any?) -> Any?,
) : ModifierNodeElement<CallbackOperator>() {

    override fun create() = CallbackOperator().apply {
        callback = block
    }

    override fun update(node: CallbackOperator) {
        if (node.callback !== block)
            node.callback = block
    }

    override fun hashCode() = block.hashCode()

    /**
     * Equality compares the block by reference. A fresh lambda instance therefore makes the
     * elements unequal, which leads Compose to call update.
     */
    override fun equals(other: Any?) =
        this === other || (other is FunctionNodeElement && other.block === this.block)
}
