// Stand-in for Compose's text-field scrolling pieces that the app's VerticalScrollLayout.kt names: the
// scroller position of a text field, the layout modifier interface, the layout's result and its placement block.
// The arithmetic is real; the stand-in's composition runs no measure pass, so nothing asks them today.
package unnamed

/** A transformed text (text and offset mapping) as the scroll layouts name it. */
typealias TransformedTextData = TransformedText

/** What a layout modifier's measure returns: its size and placement block. */
typealias LayoutResult = MeasureResult

/** The packed constraints' readers and copy, as the scroll layouts call them. */
typealias ConstraintsOps = PackedConstraints

/** A modifier that measures the content it modifies (Compose's LayoutModifier). */
interface MeasuringModifier : Modifier3.Element {
    fun measure(scope: MeasureContext, measurable: MeasurableChild, constraints: Long): LayoutResult
}

/**
 * Where a text field's content is scrolled to: the offset (px), the most it can scroll (maximum), the axis it
 * scrolls on, and the selection seen by the previous pass (packed start high, end low).
 */
class ScrollerPosition @JvmOverloads constructor(orientation: Orientation = Orientation.Vertical, initialOffset: Float = 0f) {
    @JvmField val orientationState = SnapshotState(orientation)
    private val offsetState = SnapshotState(initialOffset)
    private val maximumState = SnapshotState(Float.POSITIVE_INFINITY)
    @JvmField var previousSelection: Long = 0L

    var offset: Float
        get() = offsetState.value
        set(value) { offsetState.value = value }

    val maximum: Float get() = maximumState.value

    /** Takes a viewport of containerSize px over content of contentSize px: the maximum follows, the offset stays within it. */
    fun update(containerSize: Int, contentSize: Int) {
        val max = (contentSize - containerSize).coerceAtLeast(0).toFloat()
        maximumState.value = max
        offset = offset.coerceIn(0f, max)
    }
}

/** A vertical scroll layout's placement: the scroller learns the viewport, and the content is placed scrolled up by the offset. */
class PlacementLambda(
    @JvmField val layout: VerticalScrollLayout,
    @JvmField val placeable: Placeable,
    @JvmField val height: Int,
) : (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) {
        val position = layout.scrollerPosition
        position.update(height, placeable.height)
        PlacementScope.place(scope, placeable, 0, -Math.round(position.offset))
    }
}
