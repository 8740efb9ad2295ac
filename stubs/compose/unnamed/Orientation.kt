// Stand-in for Compose foundation's Orientation, and the node of an element that aligns content along one (OrientedNodeElement).
package unnamed

/** The axis along which a layout scrolls, lists or aligns. */
enum class Orientation { Vertical, Horizontal }

/** The node of an OrientedNodeElement: the alignment, the block that places by it, and the axis. */
class OrientedNode : Modifier3.Node() {
    var alignment: Alignment? = null
    var block: Function2<*, *, *>? = null
    var orientation: Orientation = Orientation.Vertical
}
