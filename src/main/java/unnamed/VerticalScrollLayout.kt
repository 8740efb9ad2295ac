/*
 * Layout modifier that lets its child be taller than the space it gets. The child is measured with
 * no height cap, the reported height is cut to the incoming maximum, and placement is left to
 * PlacementLambda, which receives both the full placeable and the cut height. equals, hashCode and
 * toString cover all four constructor values.
 */
package unnamed

class VerticalScrollLayout(
    @JvmField val scrollerPosition: ScrollerPosition,
    @JvmField val cursorOffset: Int,
    @JvmField val transformedText: TransformedTextData,
    @JvmField val textLayoutResultProvider: Function0<*>
) : MeasuringModifier {

    override fun measure(scope: MeasureContext, measurable: MeasurableChild, constraints: Long): LayoutResult {
        // Measure with unbounded max height, then clamp the reported height to the incoming max height.
        val textPlaceable =
            measurable.measure(ConstraintsOps.copyWithDefaults(constraints, 0, 0, 0, Int.MAX_VALUE, 7))
        // For example, text 500 tall under a max height of 300 reports a layout height of 300,
        // while the placeable passed to placement keeps its full 500.
        val height = minOf(textPlaceable.height, ConstraintsOps.maxHeight(constraints))
        return MeasureContext.layoutOf(scope, textPlaceable.width, height, PlacementLambda(this, textPlaceable, height))
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is VerticalScrollLayout) {
                // scrollerPosition must be the very same instance, while the other fields compare
                // with equals. This stays consistent with hashCode, because identical objects have
                // identical hashes.
                if (scrollerPosition !== other.scrollerPosition) {
                    return false
                }
                if (cursorOffset == other.cursorOffset && transformedText == other.transformedText &&
                    textLayoutResultProvider == other.textLayoutResultProvider
                ) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val base = scrollerPosition.hashCode() * 31
        val withOffset = HashMath.mixInt(cursorOffset, base, 31)
        val withText = (transformedText.hashCode() + withOffset) * 31
        return textLayoutResultProvider.hashCode() + withText
    }

    override fun toString(): String {
        return "VerticalScrollLayoutModifier(scrollerPosition=" + scrollerPosition + ", cursorOffset=" + cursorOffset +
            ", transformedText=" + transformedText + ", textLayoutResultProvider=" + textLayoutResultProvider + ")"
    }
}
