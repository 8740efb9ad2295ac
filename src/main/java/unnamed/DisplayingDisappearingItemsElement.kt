/*
 * Compose modifier element that builds a DisplayingDisappearingItemsNode holding an ItemAnimator.
 * When recomposed with a different animator while the node is attached, it resets the previous
 * animator and clears its displayingNode before assigning the new one.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class DisplayingDisappearingItemsElement(
    val animator: ItemAnimator,
) : ModifierNodeElement<DisplayingDisappearingItemsNode>() {
    override fun create() = DisplayingDisappearingItemsNode().also { it.animator = animator }

    override fun update(node: DisplayingDisappearingItemsNode) {
        // The animator is only swapped while the node is attached; the old one is reset and released
        if (node.animator != animator && node.node.isAttached) {
            val previous = node.animator
            previous.reset()
            previous.displayingNode = null
            node.animator = animator
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayingDisappearingItemsElement) return false

        // Identity comparison: Compose skips update when the same animator instance is passed
        // again, and calls it for any other instance.
        return animator === other.animator
    }

    override fun hashCode(): Int {
        return animator.hashCode()
    }

    override fun toString(): String {
        return "DisplayingDisappearingItemsElement(animator=$animator)"
    }
}
