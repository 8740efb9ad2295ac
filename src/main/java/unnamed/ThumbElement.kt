/*
 * Modifier element that builds a ThumbNode from interactionSource, checked and animationSpec, and
 * copies them onto the node on update, asking for a new measurement only when checked changes.
 * initialSize and initialOffset start as NaN. update creates each animatable once its initial
 * value is a number and no animatable exists yet.
 */
package unnamed

private data class ThumbElement(
    val interactionSource: InteractionSource,
    val checked: Boolean,
    val animationSpec: Reference2,
) : ModifierNodeElement<ThumbNode>() {

    override fun create() =
        ThumbNode().also {
            it.interactionSource = interactionSource
            it.checked = checked
            it.animationSpec = animationSpec
            it.initialSize = Float.NaN
            it.initialOffset = Float.NaN
        }

    override fun update(node: ThumbNode) {
        node.interactionSource = interactionSource
        // This comparison must come before the assignment below; swapping the two would never
        // invalidate.
        if (node.checked != checked) {
            LayoutInvalidation.invalidateMeasurement(node)
        }
        node.checked = checked
        node.animationSpec = animationSpec
        // Animatables are created once their initial values are known
        if (node.offsetAnimatable == null && !node.initialOffset.isNaN()) {
            node.offsetAnimatable = PainterResources.animatableOf(node.initialOffset)
        }
        if (node.sizeAnimatable == null && !node.initialSize.isNaN()) {
            node.sizeAnimatable = PainterResources.animatableOf(node.initialSize)
        }
    }
}
