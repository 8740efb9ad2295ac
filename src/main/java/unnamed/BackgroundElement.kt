/*
 * Describes a background modifier by shape, color and scope. create builds a fresh BackgroundNode
 * from them, and update copies them onto the node that already exists.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

private class BackgroundElement<S>(
    val shape: ElementAnimation?,
    val color: StateSource,
    val scope: ContentScope,
) : ModifierNodeElement<Modifier3.Node>() {
    override fun create(): Modifier3.Node {
        val canvas = BackgroundNode(1)
        canvas.shape = shape
        canvas.color = color
        canvas.scope = scope
        // Both packed 32-bit halves set to Int.MIN_VALUE as the "unset" marker
        canvas.lastValue = -9223372034707292160L
        return canvas
    }

    /**
     * Copies only the three inputs, so lastValue keeps whatever the node stored rather than going
     * back to the unset marker.
     */
    override fun update(node: Modifier3.Node) {
        val element = node as BackgroundNode
        element.shape = shape
        element.color = color
        element.scope = scope
    }

    /**
     * Equality ignores the type argument, so elements that differ only in S compare equal and hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is BackgroundElement<*>) return false
        return other.shape == shape && other.color == color && other.scope == scope
    }

    override fun hashCode(): Int =
        color.hashCode() + (scope.hashCode() * 31 + (shape?.hashCode() ?: 0)) * 31
}
