/*
 * Describes an image painted into a layout node as a modifier element. create builds a
 * PainterDrawNode with sizeToIntrinsics always true, and update copies the new painter and drawing
 * settings onto an existing node. update requests a new measure pass only when the intrinsic size
 * may have changed, and always requests a redraw.
 */
package unnamed

internal class PainterElement(
    val painter: Painter2,
    val alignment: AlignmentSpec,
    val contentScale: ScaleMode,
    val alpha: Float,
    val colorFilter: ColorTint?
) : ModifierNodeElement<ElementNode>() {

    override fun create(): ElementNode {
        val node = PainterDrawNode()
        node.painter = painter
        node.sizeToIntrinsics = true
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        node.colorFilter = colorFilter
        return node
    }

    override fun update(node: ElementNode) {
        val painterNode = node as PainterDrawNode
        // sizeChanged is true when the node was not sizing to intrinsics, or when SizeUnits.same
        // reports the old and new intrinsic sizes as different. It must be read before the painter
        // is replaced below.
        val sizeChanged = !(painterNode.sizeToIntrinsics &&
                SizeUnits.same(painterNode.painter.intrinsicSize(), painter.intrinsicSize()))
        painterNode.painter = painter
        painterNode.sizeToIntrinsics = true
        painterNode.alignment = alignment
        painterNode.contentScale = contentScale
        painterNode.alpha = alpha
        painterNode.colorFilter = colorFilter
        if (sizeChanged) {
            LayoutInvalidation.invalidateMeasure(painterNode)
        }
        DrawInvalidation.invalidateDraw(painterNode)
    }

    override fun equals(other: Any?): Boolean = when {
        (this === other) -> true
        (other !is PainterElement) -> false
        (painter != other.painter) -> false
        (alignment != other.alignment) -> false
        (contentScale != other.contentScale) -> false
        (alpha.compareTo(other.alpha) != 0) -> false
        (colorFilter != other.colorFilter) -> false
        else -> true
    }

    override fun hashCode(): Int {
        // The constant true for sizeToIntrinsics is folded in right after the painter hash.
        var result = HashHelper.combine(painter.hashCode() * 31, 31, true)
        result = (alignment.hashCode() + result) * 31
        result = (contentScale.hashCode() + result) * 31
        result = HashUtil.mixFloat(alpha, result, 31)
        result += colorFilter?.hashCode() ?: 0
        return result
    }

    override fun toString(): String = "PainterElement(" +
            "painter=$painter, " +
            "sizeToIntrinsics=true, " +
            "alignment=$alignment, " +
            "contentScale=$contentScale, " +
            "alpha=$alpha, " +
            "colorFilter=$colorFilter)"
}
