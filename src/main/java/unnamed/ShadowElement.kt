/*
 * Describes a shadow modifier by shape and elevation, building a ShadowNode once and copying both
 * values onto it on update.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

class ShadowElement(
    val shape: Direction,
    val elevation: Float
) : ModifierNodeElement<Modifier3.Node>() {
    override fun create(): Modifier3.Node {
        val node = ShadowNode()
        node.shape = shape
        node.elevation = elevation
        return node
    }

    override fun update(node: Modifier3.Node) {
        val remote = node as ShadowNode
        remote.shape = shape
        remote.elevation = elevation
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShadowElement) return false
        // Shape is compared by identity and elevation by value, so an equal but separate shape
        // object makes a different element.
        return shape === other.shape && elevation == other.elevation
    }

    override fun hashCode(): Int = elevation.hashCode() + shape.hashCode() * 31
}
